/*
 * Declares a subcomponent interface that injects GTLiveRoomActivity, whose abstract Builder
 * extends AndroidInjector.Builder typed to that activity.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.gtlive.GTLiveRoomActivity;

import dagger.android.AndroidInjector;

public abstract class GtLiveRoomActivityModule {

    public interface GtLiveRoomActivitySubcomponent extends AndroidInjector<GTLiveRoomActivity> {

        abstract class Builder extends AndroidInjector.Builder<GTLiveRoomActivity> {

        }
    }
}
