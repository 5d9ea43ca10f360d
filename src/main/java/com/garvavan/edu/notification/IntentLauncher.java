/*
 * Starts a batch of intents, splitting them by the boolean "is_service" extra. Intents without it
 * set to true are started together through startActivities, and the rest are started one at a time
 * as services. The whole batch runs in one try block, so any exception, including a null array, is
 * printed and stops the remaining launches.
 */
package com.garvavan.edu.notification;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentLauncher {

    /**
     * A null array from NotificationNavigation.buildIntents makes the filter throw, and the catch
     * below absorbs it, so nothing is launched.
     */
    public static void launchIntents(Context context, Intent[] intents) {
        try {
            Intent[] activityIntents = filterActivityIntents(intents);
            if (activityIntents != null && activityIntents.length > 0) {
                context.startActivities(activityIntents);
            }

            Intent[] serviceIntents = filterServiceIntents(intents);
            if (serviceIntents != null && serviceIntents.length > 0) {
                for (Intent serviceIntent : serviceIntents) {
                    context.startService(serviceIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An intent without the extra defaults to false and is treated as an activity.
     */
    public static Intent[] filterActivityIntents(Intent[] intents) {
        List<Intent> activityIntents = new ArrayList<Intent>();
        for (Intent intent : intents) {
            if (!intent.getBooleanExtra("is_service", false)) {
                activityIntents.add(intent);
            }
        }
        return activityIntents.toArray(new Intent[activityIntents.size()]);
    }

    /**
     * Keeps the same order as the input array, like the activity filter.
     */
    public static Intent[] filterServiceIntents(Intent[] intents) {
        List<Intent> serviceIntents = new ArrayList<Intent>();
        for (Intent intent : intents) {
            if (intent.getBooleanExtra("is_service", false)) {
                serviceIntents.add(intent);
            }
        }
        return serviceIntents.toArray(new Intent[serviceIntents.size()]);
    }
}
