/*
 * Stand-in for the Baidao notification library (not served): the common type of the handlers NotificationProcessor
 * keeps.
 */
package com.baidao.notification;

import android.content.Context;

public abstract class NotificationHandler {

    protected final Context context;

    protected NotificationHandler(Context context) {
        this.context = context.getApplicationContext();
    }
}
