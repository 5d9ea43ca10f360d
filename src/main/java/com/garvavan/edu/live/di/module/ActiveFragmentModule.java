/*
 * Declares a subcomponent interface that injects ActiveFragment, created through an abstract
 * Builder inheriting AndroidInjector.Builder.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.ActiveFragment;

import dagger.android.AndroidInjector;

public abstract class ActiveFragmentModule {

    public interface ActiveFragmentSubcomponent extends AndroidInjector<ActiveFragment> {

        abstract class Builder extends AndroidInjector.Builder<ActiveFragment> {

        }
    }

}
