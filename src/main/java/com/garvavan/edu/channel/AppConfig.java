/*
 * Central constants for the app: storage keys, request parameter names, module names and the
 * server id. It also holds the reffer and activity id, which are looked up lazily from
 * ChannelHelper using the running Application.
 */
package com.garvavan.edu.channel;

import android.text.TextUtils;

import com.garvavan.edu.common.analytics.ChannelHelper;
import com.garvavan.edu.common.display.ApplicationHolder;

public class AppConfig {
    /**
     * UserSessionImpl uses userInfoKey as the group key and infoKey or courseSearchHistoryKey as
     * the entry key inside that group. None of these fields are final, so any code can reassign
     * them at runtime.
     */
    public static class CacheKeys{
        public static String userInfoKey="user_info";
        public static String infoKey="info";
        public static String lastedSmsTimeKey="lasted_sms_time";
        public static String courseSearchHistoryKey="course_search_history";
    }

    public static class ParamKeys{
        public static String phoneParam="phone";
        public static String typeParam="type";
        public static String loginParam="login";
        public static String bindMobileParam="bindmobile";
        public static String captchaParam="captcha";
        public static String refferParam="reffer";
        public static String serverIdParam="serverId";
        public static String activityIdParam="activityId";
        public static String unionIdParam="unionid";
        public static String openIdParam="openid";
        public static String nicknameParam="nickname";
        public static String sexParam="sex";
        public static String headImgUrlParam="headimgurl";
        public static String tokenParam="token";
        public static String snapCookieParam="snapCookoie";
        public static String stateCookieParam="stateCookie";
        public static String userTokenParam="userToken";
        public static String clickParam="click";
        public static String likeParam="like";
        public static String viewParam="view";
        public static String firstParam="first";
        public static String bindMobileAltParam="bindmobile";
        public static String imgCaptchaParam="imgCaptcha";
        public static String imgTokenParam="imgToken";
        public static String isImgParam="isImg";
    }

    public static String userCenterModule="user_center";
    public static String userSmsModule="user_sms";
    /**
     * The server id sent with requests, as the serverId header and parameter.
     */
    public static int serverId = 3000;

    /**
     * An empty value means not yet resolved; each one is filled on the first call to its getter.
     */
    private static String reffer = "";
    private static String activityId = "";

    /**
     * TextUtils.isEmpty treats null and empty alike, so if ChannelHelper returns either, nothing
     * is kept and the lookup runs again on the next call. Once a non-empty value is stored, it is
     * returned without another lookup.
     */
    public static String getReffer(){
        if(TextUtils.isEmpty(reffer)){
            reffer = ChannelHelper.getReffer(ApplicationHolder.getApplication());
        }
        return reffer;
    }

    public static String getActivityId(){
        if(TextUtils.isEmpty(activityId)){
            activityId = ChannelHelper.getActivityId(ApplicationHolder.getApplication());
        }
        return activityId;
    }
}
