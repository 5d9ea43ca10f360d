/*
 * Declares a subcomponent interface that injects PlayBackLiveRoomActivity, with an abstract
 * Builder extending AndroidInjector.Builder typed to that activity.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.playback.PlayBackLiveRoomActivity;

import dagger.android.AndroidInjector;

public abstract class PlayBackLiveRoomActivityModule {

    public interface PlayBackLiveRoomActivitySubcomponent extends AndroidInjector<PlayBackLiveRoomActivity> {

        abstract class Builder extends AndroidInjector.Builder<PlayBackLiveRoomActivity> {

        }
    }

}
