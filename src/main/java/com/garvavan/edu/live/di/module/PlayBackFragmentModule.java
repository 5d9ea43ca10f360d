/*
 * Declares a subcomponent interface that injects PlayBackFragment, built through an abstract
 * Builder extending AndroidInjector.Builder.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.PlayBackFragment;

import dagger.android.AndroidInjector;

public abstract class PlayBackFragmentModule {

    public interface PlayBackFragmentSubcomponent extends AndroidInjector<PlayBackFragment> {

        abstract class Builder extends AndroidInjector.Builder<PlayBackFragment> {

        }
    }

}
