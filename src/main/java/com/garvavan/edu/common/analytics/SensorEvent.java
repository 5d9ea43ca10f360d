/*
 * Names each analytics event the app can report and holds the string sent as the event name,
 * returned by getEvent(). Constants are grouped by screen, and EventProperty refers to them to tie
 * property keys to an event. Each event string in the list is distinct, so a lookup from string to
 * constant is one-to-one.
 */
package com.garvavan.edu.common.analytics;

public enum SensorEvent {

    //激活
    Default("default"),
    ActivateApp("activate_app"),

    //登录注册
    WxLogin("wx_login"),
    TelephoneLogin("telephone_login"),
    YK_Login("yk_login"),
    Logout("logout"),

    //首页
    HomeSearch("home_search"),
    HomeIm("home_im"),
    HomeBanner("home_banner"),
    ExperienceArea("experience_area"),
    TuwenLive("tuwen_live"),
    VipArea("vip_area"),
    HomeLesson("home_lesson"),
    JXBuy("jx_buy"),
    HomeNew("home_new"),
    HomeNewMore("home_new_more"),
    HomeTeacher("home_teacher"),
    EnterTeacherZone("enter_teacher_zone"),
    HomeTeacherBuy("home_teacher_buy"),
    HomeWonderfulView("home_wonderful_view"),
    /**
     * Constant names and event strings need not match: HomeJCLesson sends "jc_lesson", so
     * Enum.valueOf on a received string fails. Compare the string against getEvent() instead.
     */
    HomeJCLesson("jc_lesson"),
    HomeJCLive("jc_live"),
    HomeJCNews("jc_news"),
    HomeJCBuy("jc_buy"),
    HomeList("home_list"),
    HomeListBuy("home_list_buy"),
    HomeListMore("list_more"),

    HomeTelephone("home_telephone"),
    HomeHelp("home_help"),
    HomeAdvise("home_advise"),

    //导航栏
    HomeTab("home"),
    HomeClass("class"),
    ClassScheduleTab("schedule"),
    WoTab("mine"),

    //搜索
    EnterSearch("enter_search_page"),

    //体验课
    TyBanner("ty_banner"),
    TyLesson("ty_lesson"),
    TyRemind("ty_remind"),
    TyMore("ty_more"),
    TyBuy("ty_buy"),

    //高考课本专区
    HomeGkkLesson("home_gkk_lesson"),
    GkkLesson("gkk_lesson"),
    GkkRemind("gkk_remind"),
    GkkMore("gkk_more"),
    GkkBuy("gkk_buy"),

    //图文直播
    TWLesson("tw_lesson"),
    TWRemind("tw_remind"),
    TWMore("tw_more"),
    TWBuy("tw_buy"),

    //VIP专区
    VIPLesson("vip_lesson"),
    VIPBuy("vip_buy"),

    //教师
    TeacherIntroduceMore("teacher_introduce_more"),
    TeacherHotMore("teacher_hot_lesson_more"),
    TeacherLiveMore("teacher_live_lesson_more"),
    TeacherNewMore("teacher_news_lesson_more"),
    TeacherHotClick("teacher_hot_lesson_click"),
    TeacherLiveClick("teacher_live_lesson_click"),
    TeacherNewClick("teacher_news_lesson_click"),
    TeacherLesson("view_teacher_lesson"),
    TeacherNews("teacher_news"),
    TeacherBuy("teacher_buy"),

    //校妙资讯
    ClickBanner("click_banner"),
    ViewNews("view_news"),
    NewsSupport("news_support"),
    RecommendLesson("recommend_lesson"),
    ViewHotNews("view_hot_news"),
    NewsBuy("news_buy"),

    //课程列表
    ListLesson("view_list_lesson"),
    ListBuy("list_buy"),

    //分类
    QuickLabelLook("quick_label_look"),
    DetailLabelLook("detail_label_look"),
    SmartLabelLook("smart_label_look"),
    ViewClassLesson("view_class_lesson"),
    ClassBuy("class_buy"),

    //课程表
    ClassSchedule("class_schedule"),
    CancelReservation("cancel_the_reservation"),

    //我
    Login("mine_login"),
    MineInformation("mine_information"),
    WifiOnly("wifi_only"),
    BackgroundPlay("background_play"),
    PlayClarity("play_clarity"),
    ClearCache("clear_cache"),
    MessageRemind("new_message_remind"),
    About("about"),
    VersionUpdate("version_update"),
    GiveScore("give_score"),
    Exit("exit"),
    HistorySee("history_see"),
    MyLesson("my_lesson"),
    StudentArea("student_area"),
    StudentBuy("student_buy"),
    DisCountCard("discount_card"),
    DiscountBuy("discount_buy"),
    OrderList("order_list"),
    OrderAgain("order_again"),
    OrderRenewal("order_renewal"),
    OrderBuy("order_buy"),
    FeedBack("feed_back"),
    Questionnaire("questionnaire"),
    ClassIm("class_im"),
    MineIm("mine_im"),
    SetLandscape("set_landscape"),

    //课程详情页
    TeacherIntroduce("teacher_introduce"),
    SendMessage("send_message"),
    VIPService("vip_service"),
    BackToSee("back_to_see"),
    LessonDiscount("lesson_discount"),
    LessonBuy("lesson_buy"),
    H5Buy("h5_buy"),

    //原生跳h5
    JumpToBuy("jump_to_buy");

    /**
     * Assigned once in the constructor and read only through getEvent().
     */
    private String event;

    SensorEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

}
