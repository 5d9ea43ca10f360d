/*
 * Stand-in for the Baidao notification library (not served): the handler of notifications the app raises itself.
 */
package com.baidao.notification;

import android.content.Context;

public class AppNotificationHandler extends NotificationHandler {

    public AppNotificationHandler(Context context) {
        super(context);
    }
}
