/*
 * Declares a subcomponent interface that injects LiveRoomActivity, with an abstract Builder
 * extending AndroidInjector.Builder typed to that activity.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.videolive.LiveRoomActivity;

import dagger.android.AndroidInjector;

public abstract class LiveRoomActivityModule {

    public interface LiveRoomActivitySubcomponent extends AndroidInjector<LiveRoomActivity> {

        abstract class Builder extends AndroidInjector.Builder<LiveRoomActivity> {

        }
    }

}
