/*
 * Turns SDK watch events into PlayerEventListener calls. The three-argument constructor serves
 * PelvadorLivePlayer and also writes its playing flag; the one-argument form serves playback and
 * has no player. Errors pass through whenever a listener is set, while state codes pass only
 * through the two switches, and clear stops all forwarding.
 */
package com.garvavan.edu.player.pelvador;

import android.util.Log;

import com.garvavan.edu.player.api.PlayerCallback;
import com.garvavan.edu.player.api.PlayerEventListener;
import com.pelvador.business.Watch;

public class WatchCallbackAdapter implements Watch.WatchEventCallback {

    private PlayerCallback callback;
    private PlayerEventListener listener;
    private PelvadorLivePlayer player;

    public WatchCallbackAdapter(PelvadorLivePlayer player, PlayerCallback callback, PlayerEventListener listener) {
        this.player = player;
        this.callback = callback;
        this.listener = listener;
    }

    public WatchCallbackAdapter(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (listener != null) {
            listener.onError(errorCode, msg);
        }
    }

    @Override
    public void onStateChanged(int state) {
        Log.e("video", "onstateChanged" + state);
        // keeps the live player's playing flag in step with the SDK state
        if (listener != null && player != null) {
            switch (state) {
                case 20251:
                    player.playing = true;
                    listener.onStateChange(state);
                    break;
                case 20254:
                    if (player.playing) {
                        listener.onStateChange(state);
                    }
                    break;
                case 20255:
                    listener.onStateChange(state);
                    break;
                case 20256:
                    player.playing = false;
                    listener.onStateChange(state);
                    break;
            }
        }
    }

    @Override
    public void uploadSpeed(String s) {
    }

    @Override
    public void videoInfo(int width, int height) {
    }

    @Override
    public void onPelvadorPlayerStatue(boolean flag, int state) {
        Log.e("video", "onPlayerstateChanged" + state);
        if (listener != null) {
            switch (state) {
                case 1:
                    listener.onStateChange(1);
                    break;
                case 2:
                    listener.onStateChange(2);
                    break;
                case 3:
                    listener.onStateChange(3);
                    break;
                case 4:
                    listener.onStateChange(4);
                    break;
                case 5:
                    listener.onStateChange(5);
                    break;
            }
        }
    }

    /**
     * Called by PelvadorLivePlayer.release; afterwards neither errors nor state changes reach any
     * listener.
     */
    public void clear() {
        this.listener = null;
    }
}
