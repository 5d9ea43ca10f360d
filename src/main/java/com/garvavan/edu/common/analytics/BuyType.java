/*
 * Lists the screens a purchase can start from. Each constant carries the SensorEvent that
 * SensorsTracker.trackBuy sends while BuyState holds that type. Default is the one type for which
 * trackBuy sends nothing.
 */
package com.garvavan.edu.common.analytics;

public enum BuyType {

    Default(SensorEvent.Default),   //默认
    JXClass(SensorEvent.JXBuy),     //精选课
    HomeTeacherBuy(SensorEvent.HomeTeacherBuy),   //首页金牌名师
    JCBuy(SensorEvent.HomeJCBuy),     //精彩回顾
    HomeListBuy(SensorEvent.HomeListBuy), //综合列表项
    TyBuy(SensorEvent.TyBuy),       //体验区
    GkkBuy(SensorEvent.GkkBuy),     //公开课
    TWBuy(SensorEvent.TWBuy),       //图文直播
    VIPBuy(SensorEvent.VIPBuy),     //VIP体验区
    TeacherBuy(SensorEvent.TeacherBuy), //老师核心页面
    NewsBuy(SensorEvent.NewsBuy),   //资料列表
    ListBuy(SensorEvent.ListBuy),   //列表
    ClassBuy(SensorEvent.ClassBuy),  //系列/单课详情
    StudentBuy(SensorEvent.StudentBuy), //学员中心
    DiscountBuy(SensorEvent.DiscountBuy), //优惠券
    OrderBuy(SensorEvent.OrderBuy),    //订单列表
    LessonBuy(SensorEvent.LessonBuy),
    H5Buy(SensorEvent.H5Buy),
    JumpToBuy(SensorEvent.JumpToBuy);    //购买跳转状态

    /**
     * Set only by the constructor and read through getSensorEvent.
     */
    SensorEvent sensorEvent;

    BuyType(SensorEvent sensorEvent) {
        this.sensorEvent = sensorEvent;
    }

    public SensorEvent getSensorEvent() {
        return sensorEvent;
    }
}
