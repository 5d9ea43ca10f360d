/*
 * Reports whether the device has a network connection; all three methods give the same answer,
 * each forwarding the context to common.display.NetworkUtils.isNetworkConnected.
 */
package com.garvavan.edu.utils;

import android.content.Context;

/**
 * Connectivity checks, on common.display.NetworkUtils.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        return com.garvavan.edu.common.display.NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
