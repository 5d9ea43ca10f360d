/*
 * Receives connectivity broadcasts. register builds a receiver, attaches the listener and
 * registers it with the context for CONNECTIVITY_ACTION. On each broadcast the current network
 * type is read through NetworkUtils and passed to the listener with a flag. The caller keeps the
 * returned receiver so that it can unregister it.
 */
package com.garvavan.edu.live.widget.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.garvavan.edu.common.display.NetworkUtils;

public class NetStateChangedReceiver extends BroadcastReceiver {

    private NetStateListener listener;

    public interface NetStateListener {
        void onNetworkChanged(int netType, boolean isUnknownNetType);
    }

    public static NetStateChangedReceiver register(Context context, NetStateListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetStateChangedReceiver receiver = new NetStateChangedReceiver();
        receiver.listener = listener;
        context.registerReceiver(receiver, filter);
        return receiver;
    }


    /**
     * An instance built here has no listener, and onReceive calls the listener, so instances come
     * from register.
     */
    public NetStateChangedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int netType = NetworkUtils.getNetworkType(context);
        listener.onNetworkChanged(netType, isUnknownNetType(netType));
    }

    public boolean isUnknownNetType(int netType) {
        // True for any type that is neither none nor Wi-Fi, such as mobile data. No network and
        // Wi-Fi both give false.
        return netType != NetworkUtils.TYPE_NONE && netType != NetworkUtils.TYPE_WIFI;
    }
}
