/*
 * Stand-in for the Baidao notification library (not served): the handler of notifications that come by push.
 */
package com.baidao.notification;

import android.content.Context;

public class PushNotificationHandler extends NotificationHandler {

    public PushNotificationHandler(Context context) {
        super(context);
    }
}
