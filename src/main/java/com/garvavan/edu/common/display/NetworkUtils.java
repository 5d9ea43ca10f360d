/*
 * Classifies the active network from ConnectivityManager's NetworkInfo into the four type codes.
 * The connectivity helpers are all built on getNetworkType, so a change in its mapping changes
 * them too. getIpAddress instead walks the device's network interfaces directly and does not
 * consult the connectivity state.
 */
package com.garvavan.edu.common.display;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network state. Types: 0 none, 1 wifi, 2 mobile, 3 any other connection.
 */
public class NetworkUtils {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OTHER = 3;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager yields a null network, which getNetworkType reports as
        // TYPE_NONE.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected, for example one still connecting, also
        // counts as TYPE_NONE.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            default:
                // Every other framework type, such as ethernet, falls into TYPE_OTHER.
                return TYPE_OTHER;
        }
    }

    public static String networkTypeName(int type) {
        switch (type) {
            case TYPE_NONE:
                return "none";
            case TYPE_WIFI:
                return "wifi";
            case TYPE_MOBILE:
                return "mobile";
            default:
                // Any code outside 0 to 2, including negative ones, is named "other".
                return "other";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetworkType(context) != TYPE_NONE;
    }

    public static boolean isMobileNetwork(Context context) {
        return getNetworkType(context) == TYPE_MOBILE;
    }

    /**
     * The device's first IPv4 address that is not a loopback one; "" when there is none.
     */
    public static String getIpAddress() {
        try {
            // Interfaces and addresses are visited in enumeration order, and the first match
            // returns. If the interface enumeration is null, Collections.list throws
            // NullPointerException, which is caught and gives "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped even when they are the only ones present.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}
