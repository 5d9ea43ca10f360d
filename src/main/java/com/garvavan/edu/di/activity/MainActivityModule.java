/*
 * Declares the dagger.android subcomponent that injects members into MainActivity, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.MainActivity;

import dagger.android.AndroidInjector;

public abstract class  MainActivityModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        abstract class Builder extends AndroidInjector.Builder<MainActivity> { }
    }
}
