/*
 * Builds the captcha image URL for either the production or the test host, picked by a static flag
 * that initEnv sets and that defaults to production. The chosen host passes through DefEnv.host,
 * then UrlBuilder appends activity id, reffer, width, height and the session token as query
 * parameters.
 */
package com.garvavan.edu.user.util;

import android.net.Uri;
import android.util.Log;

import com.garvavan.edu.channel.AppConfig;

public class UserUrlUtils {

    /**
     * Static and shared by all callers; initEnv(false) must run before buildCaptchaUrl for the
     * test host to be used.
     */
    private static boolean useProductEnv = true;

    public static void initEnv(boolean product){
        Log.d("UserUrlUtils","initEnv product = "+product);
        useProductEnv = product;
    }

    public static String buildCaptchaUrl(String width, String height, String sessionId) {
        String host;
        if (useProductEnv) {
            host = "https://sms.service.example/api/1/android/captcha";
        } else {
            host = "https://test-sms.service.example/api/1/android/captcha";
        }
        host = com.garvavan.net.DefEnv.host(host);
        return new UrlBuilder(host)
                .appendParam("activityId", AppConfig.getActivityId())
                .appendParam("reffer", AppConfig.getReffer())
                .appendParam("width", width)
                .appendParam("height", height)
                .appendParam(AppConfig.ParamKeys.tokenParam, sessionId).build();
    }

    public static class UrlBuilder {
        private final Uri.Builder builder;

        public UrlBuilder(String url) {
            builder = Uri.parse(url).buildUpon();
        }

        /**
         * Uri.Builder encodes the name and value, and a repeated name is added as a separate
         * parameter rather than replacing the earlier one.
         */
        public UrlBuilder appendParam(String name, String value) {
            builder.appendQueryParameter(name, value);
            return this;
        }

        public String build() {
            return builder.toString();
        }
    }

}
