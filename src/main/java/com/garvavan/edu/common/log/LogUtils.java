/*
 * Wraps android.util.Log at debug, info and error levels, and String.valueOf turns a null message
 * into "null".
 */
package com.garvavan.edu.common.log;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(String tag, Throwable throwable) {
        // The throwable's text is the message, and its stack trace follows.
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
