/*
 * Decides how a notification broadcast opens the app. If the app process is running and is either
 * in the foreground or has MainActivity running, it builds target intents through
 * NotificationNavigation and starts them with IntentLauncher. Otherwise it starts the package's
 * launch intent in a new task, reset if needed. That intent carries all the broadcast's extras,
 * including the NotificationMessage, plus an "is_notification_navigation" flag, so navigation is
 * left to the launched activity.
 */
package com.garvavan.edu.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidao.notification.utils.NotificationUtils;
import com.garvavan.edu.ui.MainActivity;

/**
 * 消息广播接收者
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NotificationUtils.isAppRunning(context, context.getPackageName())) {
            if (NotificationUtils.isAppOnForeground(context) || NotificationUtils.isMainActivityRunning(context, MainActivity.class.getName())) {
                IntentLauncher.launchIntents(context, NotificationNavigation.getInstance().buildIntents(context, intent));
            } else {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Copies every broadcast extra, so the NotificationMessage stays under the same
                // key.
                launchIntent.putExtras(intent.getExtras());
                launchIntent.putExtra("is_notification_navigation", true);
                context.startActivity(launchIntent);
            }
        } else {
            // Same launch path as the background branch above, used when the app process is not
            // running.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtras(intent.getExtras());
            launchIntent.putExtra("is_notification_navigation", true);
            context.startActivity(launchIntent);
        }
    }
}
