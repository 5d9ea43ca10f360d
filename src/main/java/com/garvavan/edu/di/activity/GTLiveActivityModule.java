/*
 * Declares the dagger.android subcomponent that injects members into GTLiveActivity, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.GTLiveActivity;

import dagger.android.AndroidInjector;

public abstract class GTLiveActivityModule {

    public interface GTLiveActivitySubcomponent extends AndroidInjector<GTLiveActivity> {

        abstract class Builder extends AndroidInjector.Builder<GTLiveActivity> { }
    }
}
