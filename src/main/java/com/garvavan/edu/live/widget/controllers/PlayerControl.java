/*
 * Callbacks NetStateController uses to report network changes and the user's continue or stop
 * choice.
 */
package com.garvavan.edu.live.widget.controllers;

public interface PlayerControl {
    void onNetStateChanged(int netType,boolean isUnknownNetType);

    void play();

    void stop();

    void setPlayInMobile(boolean playInMobile);
}
