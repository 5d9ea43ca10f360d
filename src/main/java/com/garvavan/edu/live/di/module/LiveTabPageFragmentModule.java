/*
 * Declares a subcomponent interface that injects LiveTabPageFragment, whose abstract Builder
 * extends AndroidInjector.Builder typed to that fragment.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.LiveTabPageFragment;

import dagger.android.AndroidInjector;

public abstract class LiveTabPageFragmentModule {

    public interface LiveTabPageFragmentSubcomponent extends AndroidInjector<LiveTabPageFragment> {

        abstract class Builder extends AndroidInjector.Builder<LiveTabPageFragment> {

        }
    }

}
