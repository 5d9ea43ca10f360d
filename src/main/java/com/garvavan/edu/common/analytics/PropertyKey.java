/*
 * Maps each analytics property to the string key sent to Sensors Analytics. SensorsTracker,
 * ChannelHelper and TrackProperty read these keys through getValue.
 */
package com.garvavan.edu.common.analytics;

public enum PropertyKey {
    Plat("plat"),
    App("app"),
    BIZ("biz"),
    ORG("org"),
    Sex("user_gender"),
    Birthday("user_birth"),
    Nickname("nickname"),
    UserType("user_type"),
    Phone("trade_account"),
    MD5Phone("trade_account_md5"),
    ActivityId("activityId"),
    Reffer("reffer");

    private String data;

    PropertyKey(String data) {
        this.data = data;
    }

    public String getValue() {
        return data;
    }
}
