/*
 * Receives state codes and errors that WatchCallbackAdapter forwards from the SDK.
 */
package com.garvavan.edu.player.api;

public interface PlayerEventListener {
    void onStateChange(int state);

    void onError(int code, String message);
}
