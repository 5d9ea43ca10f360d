/*
 * Turns a notification broadcast Intent into the activity Intents to open. The public buildIntents
 * reads the NotificationMessage extra and maps its customFields.dataType to a target activity plus
 * extras. createBundle packs these as a "launch_activity" name and a "<class>_data" bundle, and
 * the private buildIntents unpacks that into Intent objects. A missing message, missing custom
 * fields, type 0 or any unlisted type falls back to MainActivity carrying the message itself.
 */
package com.garvavan.edu.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidao.notification.model.NotificationMessage;
import com.garvavan.edu.R;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.opencourse.OpenCourseActivity;
import com.garvavan.edu.ui.webview.WebViewActivity;
import com.garvavan.edu.utils.H5UrlHelper;

import java.util.ArrayList;

public class NotificationNavigation {

    /**
     * Lazily created shared instance; the class holds no other state.
     */
    private static NotificationNavigation notificationNavigation;

    /**
     * Uses a double-checked lock so that concurrent first calls create only one instance.
     */
    public static NotificationNavigation getInstance() {
        if (notificationNavigation == null) {
            synchronized (NotificationNavigation.class) {
                if (notificationNavigation == null) {
                    notificationNavigation = new NotificationNavigation();
                }
            }
        }
        return notificationNavigation;
    }

    public Intent[] buildIntents(Context context, Intent intent) {
        return buildIntents(context, intent, false);
    }

    public Intent[] buildIntents(Context context, Intent intent, boolean makeSure) {
        // The message extra is stored under the class's simple name, and initDefaultNavData uses
        // the same key when passing it on.
        NotificationMessage message = intent.getParcelableExtra(NotificationMessage.class.getSimpleName());
        Bundle data;
        // These three cases go straight to the default page without entering the switch.
        if (message == null || message.customFields == null || message.customFields.dataType == 0) {
            data = initDefaultNavData(message);
        } else {
            switch (message.customFields.dataType) {
                case 1:
                    data = initDefaultNavData(message);
                    break;
                case 2:
                    // A type 2 message with an empty or null url also falls back to the default
                    // page.
                    if (TextUtils.isEmpty(message.customFields.url)) {
                        data = initDefaultNavData(message);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", message.customFields.url);
                        data = createBundle(WebViewActivity.class.getName(), bundle);
                    }
                    break;
                case 6:
                    // This bundle variable stays in scope for the later cases, which assign it
                    // anew before use.
                    Bundle bundle = new Bundle();
                    // The article page url is built from customFields.id, and the title comes from
                    // a string resource.
                    bundle.putString("url", H5UrlHelper.getNewsDetailUrl(message.customFields.id));
                    bundle.putString("title", context.getString(R.string.articles_title));
                    data = createBundle(WebViewActivity.class.getName(), bundle);
                    break;
                case 7:
                    bundle = new Bundle();
                    // The open-course page gets an empty extras bundle.
                    data = createBundle(OpenCourseActivity.class.getName(), bundle);
                    break;
                case 10000:
                    bundle = new Bundle();
                    // Opens WebViewActivity with only this flag and no url.
                    bundle.putBoolean("from_push_to_chat", true);
                    data = createBundle(WebViewActivity.class.getName(), bundle);
                    break;
                default:
                    data = initDefaultNavData(message);
                    break;
            }
        }
        // Whatever branch was taken, the result is turned into intents here, and makeSure is
        // passed along unchanged.
        return buildIntents(context, data, makeSure);
    }

    //打开应用默认的页面
    private Bundle initDefaultNavData(NotificationMessage message) {
        // The message may be null here; it is still put under its key.
        Bundle bundle = new Bundle();
        bundle.putParcelable(NotificationMessage.class.getSimpleName(), message);
        return createBundle(MainActivity.class.getName(), bundle);
    }

    /**
     * Keys follow a fixed scheme. For WebViewActivity the extras go under
     * "com.garvavan.edu.ui.webview.WebViewActivity_data", and buildIntent reads them back by the same
     * name.
     */
    private Bundle createBundle(String activityClassName, Bundle subNavData) {
        Bundle data = new Bundle();
        data.putString("launch_activity", activityClassName);
        data.putBundle(activityClassName + "_data", subNavData);
        return data;
    }

    /**
     * A single "launch_activity" name takes priority over a "launch_activities" list, and
     * createBundle only ever sets the single name. With no names it returns null rather than an
     * empty array.
     */
    private Intent[] buildIntents(Context context, Bundle data, boolean makeSure) {
        ArrayList<String> activityNames = new ArrayList<String>();
        String activityName = data.getString("launch_activity");
        if (!TextUtils.isEmpty(activityName)) {
            activityNames.add(activityName);
        } else {
            ArrayList<String> arrayList = data.getStringArrayList("launch_activities");
            if (arrayList != null && !arrayList.isEmpty()) {
                activityNames.addAll(arrayList);
            }
        }

        Intent[] intents;
        if (activityNames.size() == 0) {
            intents = null;
        } else {
            intents = new Intent[activityNames.size()];
            for (int i = 0; i < activityNames.size(); i++) {
                Intent intent = buildIntent(context, activityNames.get(i), data);
                if (i == 0) {
                    // Only the first intent gets FLAG_ACTIVITY_NEW_TASK, which a non-activity
                    // context such as a broadcast receiver needs in order to start activities.
                    // setFlags replaces any earlier flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intents[i] = intent;
            }
        }
        return intents;
    }

    private Intent buildIntent(Context context, String activityClassName, Bundle groupNavData) {
        Intent intent = new Intent();
        intent.setClassName(context, activityClassName);
        // Looks up extras by the same "<class>_data" key that createBundle wrote. Without that
        // bundle, the intent carries no extras.
        Bundle data = groupNavData.getBundle(activityClassName + "_data");
        if (data != null) {
            intent.putExtras(data);
        }
        return intent;
    }
}
