/*
 * Declares the dagger.android subcomponent that injects members into SplashActivity, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.guide.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        abstract class Builder extends AndroidInjector.Builder<SplashActivity> { }
    }
}
