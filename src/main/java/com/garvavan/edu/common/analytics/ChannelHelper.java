/*
 * Reads channel attribution values, the activity id and the referrer, from a library value map and
 * caches each one in a static field. Each getter queries the map only while its cached string is
 * empty. A non-empty value is therefore fetched once, while an empty or null result is looked up
 * again on the next call.
 */
package com.garvavan.edu.common.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class ChannelHelper {

    private static String activityId = "", reffer = "";

    public static void init(Context context) {
        fc.multi.channel.library.a_2.a(context);
    }

    public static String getActivityId(Context context) {
        if (TextUtils.isEmpty(activityId)) {
            Map values = fc.multi.channel.library.a_2.b(context);
            if (values != null && values.size() > 0) {
                // A missing key stores null. isEmpty treats null as empty, so the next call
                // retries, and this call returns null.
                activityId = (String) values.get(PropertyKey.ActivityId.getValue());
            }
        }
        return activityId;
    }

    public static String getReffer(Context context) {
        if (TextUtils.isEmpty(reffer)) {
            Map values = fc.multi.channel.library.a_2.b(context);
            if (values != null && values.size() > 0) {
                reffer = (String) values.get(PropertyKey.Reffer.getValue());
            }
        }
        return reffer;
    }
}
