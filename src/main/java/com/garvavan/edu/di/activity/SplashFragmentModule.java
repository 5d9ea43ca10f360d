/*
 * Declares the dagger.android subcomponent that injects members into SplashFragment, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.guide.SplashFragment;

import dagger.android.AndroidInjector;

public abstract class SplashFragmentModule {

    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

        abstract class Builder extends AndroidInjector.Builder<SplashFragment> { }
    }
}
