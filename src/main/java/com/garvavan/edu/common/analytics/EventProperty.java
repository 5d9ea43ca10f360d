/*
 * Maps each analytics property key to the SensorEvent it belongs to, so one constant carries both
 * the event and the property name sent with it. Constants are grouped by screen, and one event
 * usually owns several constants; JumpToBuy, for example, owns six. Key strings repeat across
 * events ("lesson_id" appears under many), so a constant is identified by the event and key
 * together, not by getProperty() alone.
 */
package com.garvavan.edu.common.analytics;

public enum EventProperty {

    //登录注册
    Login_Account(SensorEvent.WxLogin,"telephone"),
    Login_WxUID(SensorEvent.WxLogin,"wx_uid"),
    Login_Telephone(SensorEvent.TelephoneLogin,"telephone"),

    //首页
    Home_BannerId(SensorEvent.HomeBanner,"home_banner_id"),
    Home_BannerLink(SensorEvent.HomeBanner,"home_banner_link"),
    Home_JXBanner(SensorEvent.HomeLesson,"jx_banner_id"),
    Home_JXTitle(SensorEvent.HomeLesson,"jx_title_id"),
    Home_LessonType(SensorEvent.HomeLesson,"lesson_type"),
    Home_JXLessonId(SensorEvent.JXBuy,"lesson_id"),
    Home_JXLessonType(SensorEvent.JXBuy,"lesson_type"),
    Home_JXTeacherId(SensorEvent.JXBuy,"teacher_id"),
    Home_NewsBanner(SensorEvent.HomeNew,"home_news_banner"),
    Home_NewsId(SensorEvent.HomeNew,"news_id"),
    Home_HomeTeacher(SensorEvent.HomeTeacher,"teacher_id"),
    Home_HomeLesson(SensorEvent.HomeTeacher,"lesson_id"),
    Home_TeacherLessonType(SensorEvent.HomeTeacher,"lesson_type"),
    /**
     * Unlike its neighbours this constant has no Home_ prefix, and its event is EnterTeacherZone
     * rather than a home-page event.
     */
    EnterTeacherZoneSource(SensorEvent.EnterTeacherZone,"enter_teacher_zone_source"),
    Home_JCTeacherId(SensorEvent.HomeWonderfulView,"teacher_id"),
    Home_WonderfulLessonId(SensorEvent.HomeWonderfulView,"lesson_id"),
    Home_WonderfulLessonType(SensorEvent.HomeWonderfulView,"lesson_type"),
    Home_JCNewsId(SensorEvent.HomeJCNews,"news_id"),
    Home_JCLessonId(SensorEvent.HomeJCLesson,"lesson_id"),
    Home_JCLessonType(SensorEvent.HomeJCLesson,"lesson_type"),
    Home_JCLiveId(SensorEvent.HomeJCLive,"lesson_id"),
    Home_JCLiveType(SensorEvent.HomeJCLive,"lesson_type"),
    Home_ListTeacherId(SensorEvent.HomeList,"teacher_id"),
    Home_ListLessonId(SensorEvent.HomeList,"lesson_id"),
    Home_ListLessonType(SensorEvent.HomeList,"lesson_type"),
    EnterSearchPageSource(SensorEvent.EnterSearch,"enter_search_page_source"),
    //体验课专区
    TY_BannerId(SensorEvent.TyBanner,"ty_banner_id"),
    TY_BannerLink(SensorEvent.TyBanner,"ty_banner_link"),
    TY_LessonId(SensorEvent.TyLesson,"lesson_id"),
    TY_LessonType(SensorEvent.TyLesson,"lesson_type"),
    /**
     * Reminder events reuse the lesson_id and lesson_type keys of the lesson-click events, so
     * TY_LessonId and TY_RemindId yield the same key string "lesson_id" and differ only in their
     * SensorEvent.
     */
    TY_RemindId(SensorEvent.TyRemind,"lesson_id"),
    TY_RemindType(SensorEvent.TyRemind,"lesson_type"),
    //高考课专区
    GKK_LessonId(SensorEvent.GkkLesson,"lesson_id"),
    GKK_LessonType(SensorEvent.GkkLesson,"lesson_type"),
    GKK_RemindId(SensorEvent.GkkRemind,"lesson_id"),
    GKK_RemindType(SensorEvent.GkkRemind,"lesson_type"),
    //图文直播
    TW_LessonId(SensorEvent.TWLesson,"lesson_id"),
    TW_LessonType(SensorEvent.TWLesson,"lesson_type"),
    TW_RemindId(SensorEvent.TWRemind,"lesson_id"),
    TW_RemindType(SensorEvent.TWRemind,"lesson_type"),
    //VIP专区
    VIP_LessonId(SensorEvent.VIPLesson,"lesson_id"),
    VIP_LessonType(SensorEvent.VIPLesson,"lesson_type"),
    //教师
    Teacher_HotLessonId(SensorEvent.TeacherHotClick,"lesson_id"),
    Teacher_HotLessonType(SensorEvent.TeacherHotClick,"lesson_type"),
    Teacher_HotTeacherId(SensorEvent.TeacherHotClick,"teacher_id"),
    Teacher_NewsUrl(SensorEvent.TeacherNewClick,"news_url"),
    Teacher_NewsType(SensorEvent.TeacherNewClick,"news_type"),
    Teacher_LiveId(SensorEvent.TeacherLiveClick,"lesson_id"),
    Teacher_LiveType(SensorEvent.TeacherLiveClick,"lesson_type"),
    Teacher_LiveTeacherId(SensorEvent.TeacherLiveClick,"teacher_id"),
    Teacher_TeacherIntroduceMoreId(SensorEvent.TeacherIntroduceMore,"teacher_id"),
    Teacher_TeacherHotMoreId(SensorEvent.TeacherHotMore,"teacher_id"),
    Teacher_TeacherLiveMoreId(SensorEvent.TeacherLiveMore,"teacher_id"),
    Teacher_TeacherNewMoreId(SensorEvent.TeacherNewMore,"teacher_id"),


    //校妙资讯
    News_Banner(SensorEvent.ClickBanner,"news_banner_id"),
    News_BannerLink(SensorEvent.ClickBanner,"news_banner_link"),
    News_ID(SensorEvent.ViewNews,"news_id"),
    News_Lesson(SensorEvent.RecommendLesson,"lesson_id"),
    News_Type(SensorEvent.RecommendLesson,"lesson_type"),
    News_HotID(SensorEvent.ViewHotNews,"news_id"),

    //课程列表
    ListLesson_ListTeacher(SensorEvent.ListLesson,"teacher_id"),
    ListLesson_ListLesson(SensorEvent.ListLesson,"lesson_id"),
    ListLesson_LessonType(SensorEvent.ListLesson,"lesson_type"),

    //分类
    Category_QuickLabelGroup(SensorEvent.QuickLabelLook,"label_group_name"),
    Category_DetailLabelGroup(SensorEvent.DetailLabelLook,"label_group_name"),
    /**
     * This event sends the plural key label_names, while the smart label event below uses the
     * singular label_name.
     */
    Category_DetailLabel(SensorEvent.DetailLabelLook,"label_names"),
    Category_SmartLabel(SensorEvent.SmartLabelLook,"label_name"),
    Category_ViewLessonId(SensorEvent.ViewClassLesson,"lesson_id"),
    Category_ViewType(SensorEvent.ViewClassLesson,"lesson_type"),
    Category_ViewGroupName(SensorEvent.ViewClassLesson,"label_group_name"),

    //我已约课
    ClassSchedule_State(SensorEvent.ClassSchedule,"lesson_state"),
    ClassSchedule_Id(SensorEvent.ClassSchedule,"lesson_id"),
    ClassSchedule_Type(SensorEvent.ClassSchedule,"lesson_type"),
    ClassSchedule_CancelId(SensorEvent.CancelReservation,"lesson_id"),
    ClassSchedule_CancelType(SensorEvent.CancelReservation,"lesson_type"),

    //我
    Mine_HistoryID(SensorEvent.HistorySee,"lesson_id"),
    Mine_HistoryType(SensorEvent.HistorySee,"lesson_type"),
    Mine_StudentBannerId(SensorEvent.StudentArea,"student_banner_id"),
    Mine_StudentBannerLink(SensorEvent.StudentArea,"student_banner_link"),
    Mine_DiscountId(SensorEvent.DiscountBuy,"discount_id"),
    Mine_DiscountType(SensorEvent.DiscountBuy,"discount_type"),
    Mine_DiscountState(SensorEvent.DiscountBuy,"discount_state"),
    Mine_DiscountLessonId(SensorEvent.DiscountBuy,"lesson_id"),

    //课件详情页
    LessonDetail_VipId(SensorEvent.VIPService,"lesson_id"),
    LessonDetail_VipType(SensorEvent.VIPService,"lesson_type"),
    LessonDetail_VipTeacherId(SensorEvent.VIPService,"teacher_id"),
    LessonDetail_BackId(SensorEvent.BackToSee,"lesson_id"),
    LessonDetail_BackType(SensorEvent.BackToSee,"lesson_type"),
    LessonDetail_BackTeacherId(SensorEvent.BackToSee,"teacher_id"),

    //原生跳h5
    JumpToBuy_produceId(SensorEvent.JumpToBuy,"product_id"),
    JumpToBuy_groupId(SensorEvent.JumpToBuy,"group_id"),
    JumpToBuy_priceId(SensorEvent.JumpToBuy,"price_id"),

    //页面
    JUMPTOBUY_PAYMENT(SensorEvent.JumpToBuy,"payment"),
    JUMPTOBUY_WEIXIN(SensorEvent.JumpToBuy,"weixin"),
    JUMPTOBUY_ALIPAY(SensorEvent.JumpToBuy,"alipay"),
    /**
     * The lone semicolon ends the constant list, and the trailing comma before it is legal Java.
     * Appending new constants here keeps existing ordinal() values unchanged, while inserting one
     * in the middle shifts the ordinal of every later constant.
     */
    ;


    /**
     * Set only in the constructor; the enum offers getters but no setters.
     */
    private SensorEvent sensorEvent;
    private String property;

    /**
     * Enum constructors are implicitly private, so the constants listed above are the full set of
     * event and key pairs.
     */
    EventProperty(SensorEvent sensorEvent, String property){
        this.sensorEvent = sensorEvent;
        this.property = property;
    }

    /**
     * Returns only the key string; also call getSensorEvent() to know which event it goes with,
     * because keys such as teacher_id recur under several events.
     */
    public String getProperty(){return property;}

    public SensorEvent getSensorEvent(){return sensorEvent;}


}
