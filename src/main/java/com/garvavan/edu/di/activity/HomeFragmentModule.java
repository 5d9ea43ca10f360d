/*
 * Declares the dagger.android subcomponent that injects members into HomeFragment, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentModule {

    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeFragment> { }
    }
}
