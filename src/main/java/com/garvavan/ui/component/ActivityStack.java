/*
 * Keeps a process-wide list of activity class names. Push records whatever activity the system
 * reports on top of the first running task, and pop drops the newest entry, doing nothing when the
 * list is empty.
 */
package com.garvavan.ui.component;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;

public class ActivityStack {
    private static ArrayList<String> stack = new ArrayList<>();

    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Assumes at least one running task is returned; get(0) throws on an empty list.
        String topActivityName = am.getRunningTasks(1).get(0).topActivity.getClassName();
        return topActivityName;
    }

    public static void push(Context context) {
        stack.add(getTopActivityName(context));
    }

    public static void pop() {
        if (stack.size() > 0) {
            stack.remove(stack.size() - 1);
        }
    }
}
