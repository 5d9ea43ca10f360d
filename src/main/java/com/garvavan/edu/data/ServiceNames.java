/*
 * Holds the string keys that ApiDomainRegistry binds to base URLs in each environment and assigns
 * to service interface classes.
 */
package com.garvavan.edu.data;

/**
 * 各个服务的名字, 每一个环境（install profile）里都维护了一套自己的域名字符串
 */

public class ServiceNames {

    /**
     * These are non-final statics, so a value changed before getDomainConfig first runs changes
     * the key in both domains and in the class map.
     */
    public static String investEdu = "INVEST_EDU";
    public static String qdjNews = "QDJ_NEWS";
    public static String user = "USER";
    public static String useless = "USELESS";
    public static String adviser = "ADVISER";
    public static String courseVideoDetail = "COURSE_VIDEO_DETAIL";
    public static String userHelp = "USERHELP";
    public static String push = "PUSH";
    public static String customService = "custom_service";
    public static String checkUpdate = "check_update";
    public static String feedBack = "feed_back";
    public static String orderUrl = "order_url";
}
