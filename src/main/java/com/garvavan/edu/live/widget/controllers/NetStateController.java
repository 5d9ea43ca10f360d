/*
 * Shows a panel for choosing whether playback continues on the current network, and forwards
 * network changes to a PlayerControl. Continue hides the panel, allows mobile playback and plays.
 * Stop hides the panel, disallows mobile playback and stops. register and unregister add and
 * remove the connectivity receiver on the stored context, and unregister needs an earlier
 * register.
 */
package com.garvavan.edu.live.widget.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavan.edu.live.R;

public class NetStateController implements NetStateChangedReceiver.NetStateListener {
    private NetStateChangedReceiver receiver;
    private TextView stopView;
    private TextView continueView;
    private Context context;
    private PlayerControl callbacks;

    public NetStateController(Context context, PlayerControl callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public View createView(ViewGroup container) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.net_state_panel, container, false);
        stopView = rootView.findViewById(R.id.tv_stop);
        continueView = rootView.findViewById(R.id.tv_continue);
        continueView.setOnClickListener(v -> {
            // Each button hides the panel before it changes the playback setting.
            rootView.setVisibility(View.GONE);
            callbacks.setPlayInMobile(true);
            callbacks.play();
        });
        stopView.setOnClickListener(v -> {
            rootView.setVisibility(View.GONE);
            callbacks.setPlayInMobile(false);
            callbacks.stop();
        });
        return rootView;
    }

    public void register() {
        receiver = NetStateChangedReceiver.register(context, this);
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onNetworkChanged(int netType, boolean isUnknownNetType) {
        // The type and flag are passed on unchanged.
        callbacks.onNetStateChanged(netType,isUnknownNetType);
    }
}
