/*
 * Player contract shared by the live and playback implementations. Setters return the player for
 * chaining; prepare reports through PlayerCallback, while runtime states and errors arrive through
 * PlayerEventListener.
 */
package com.garvavan.edu.player.api;

import android.view.View;
import android.view.ViewGroup;

public interface Player {
    View createView(ViewGroup container);

    Player setOptions(ValueHolder optionsHolder);

    Player setCallback(PlayerCallback callback);

    Player setEventListener(PlayerEventListener eventListener);

    Player prepare();

    void setRate(Definition definition);

    void seekTo(long progress);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void play();

    void resume();

    void pause();

    void stop();

    void release();

    boolean isAvailable();

    ValueHolder getOptions();
}
