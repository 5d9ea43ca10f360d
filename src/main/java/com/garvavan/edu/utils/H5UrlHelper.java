/*
 * Builds URLs for the app's H5 pages and the IM chat page. Each method picks a production or test
 * host from the static isProduction flag set through setDebug, passes the base through
 * DefEnv.host, and appends an id where needed. appendUserParams and appendQueryParam rebuild any
 * URL with extra parameters through Uri.Builder.
 */
package com.garvavan.edu.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.notification.utils.DeviceIdUtil;
import com.garvavan.net.DefEnv;

import java.net.URLEncoder;

public class H5UrlHelper {

    /**
     * Defaults to production. setDebug(true) switches every later call to the test hosts, because
     * each method reads the flag when it is called.
     */
    private static boolean isProduction = true;

    public static void setDebug(boolean debug) {
        isProduction = !debug;
    }

    /**
     * Ends with "?", so the first appended pair produces "?&redirectUrl=".
     */
    public static String cookieUrl = "https://h5.example/h5/cookie/index.html?";
    /**
     * 返回拼装了上面参数的链接
     */
    public static String buildCookieUrl(String redirect, String token, String login, String snap) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(cookieUrl).
                append("&redirectUrl=" + URLEncoder.encode(redirect)).
                append("&LoginStateCookie=" + login)
                .append("&SnapCookie=" + snap)
                .append("&userToken=" + token)
                .append("&t=" + System.currentTimeMillis());
        return stringBuffer.toString();
    }

    public static String getServiceUrl(){
        if (isProduction){
            return DefEnv.host("https://h5.example/h5/servey#/");
        } else {
            return DefEnv.host("https://test-h5.example/jsapp/edu-app/servey/index.html#/");
        }
    }

    public static String getNewsDetailUrl(String id){
        if (isProduction){
            // The id is appended raw after DefEnv.host, so it must already be valid in a query
            // string.
            return DefEnv.host("https://h5.example/h5/news-details/index.html?id=") + id;
        } else {
            return DefEnv.host("https://test-h5.example/jsapp/edu-app/news-details/index.html?id=") + id;
        }
    }

    public static String getQaUrl(long id){
        if (isProduction){
            return DefEnv.host("https://h5.example/h5/qa/?id=") + id;
        }else{
            return DefEnv.host("https://test-h5.example/jsapp/edu-app/qa/index.html?id=") + id;
        }
    }

    public static String getAdvanceCourseUrl(String liveId) {
        if (isProduction) {
            return DefEnv.host("http://h5.example/h5/advance-course/index.html?courseNo=") + liveId;
        } else {
            return DefEnv.host("https://test-h5.example/jsapp/edu-app/advance-course/index.html?courseNo=") + liveId;
        }
    }

    //获取整合后真正的URL，或者默认的服务URL
    public static String getServiceUrlOrDefault(String url){
        // A null or empty url falls back to getServiceUrl for the current environment.
        String serviceUrl = H5UrlHelper.getServiceUrl();
        return TextUtils.isEmpty(url)?serviceUrl: url;
    }

    public static String getImUrl() {
        String curl = "";
        if (isProduction){
            curl = "https://im.example/appchat/index.html";
        }else{
            curl = "https://test-im.example/appchat/index.html";
        }
        curl = DefEnv.host(curl);
        return curl;
    }

    public static String getKnowsUrl() {
        String curl = "";
        if (isProduction){
            curl = "http://h5.example/h5/knows/index.html";
        }else{
            curl = "https://test-h5.example/jsapp/edu-app/knows/index.html";
        }
        curl = DefEnv.host(curl);
        return curl;
    }

    /**
     * 在线客服URL
     */
    public static String getChatUrl(Context context, UserInfo user) {
        // Returns the IM page URL for the current environment without adding user parameters.
        String url = getImUrl();
        return url;
    }


    /**
     * 给URL链接添加用户参数
     * 包括deviceId,serverId,reffer,activityId,userType,token
     */
    public static String appendUserParams(Context context, UserInfo user, String url){
        // Uri.Builder encodes each key and value and keeps the URL's existing query. A parameter
        // already present is added a second time rather than replaced.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("deviceId", DeviceIdUtil.getDeviceFingerprint(context));
        builder.appendQueryParameter("activityId", AppConfig.getActivityId());
        builder.appendQueryParameter("appVersion", AppVersionUtils.getVersionName(context));
        builder.appendQueryParameter("serverId", AppConfig.serverId+"");
        builder.appendQueryParameter("appId", context.getPackageName());
        builder.appendQueryParameter("deviceToken", PushManager.getInstance().getClientid(context));
        builder.appendQueryParameter("reffer", "android");
        builder.appendQueryParameter("platform", "education");
        // userType is 1 with a user and 0 without; with no user the token is sent empty.
        builder.appendQueryParameter("userType", (user==null?0:1) + "");
        builder.appendQueryParameter("token", (user==null?"":user.getToken()));
        return builder.toString();
    }


    public static String appendQueryParam(String url, String key, String value){
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(key, value);
        return builder.toString();
    }


}
