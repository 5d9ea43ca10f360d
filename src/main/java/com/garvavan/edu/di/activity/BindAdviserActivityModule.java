/*
 * Declares the dagger.android subcomponent that injects members into BindAdviserActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.BindAdviserActivity;

import dagger.android.AndroidInjector;

public abstract class BindAdviserActivityModule {

    public interface BindAdviserActivitySubcomponent extends AndroidInjector<BindAdviserActivity> {

        abstract class Builder extends AndroidInjector.Builder<BindAdviserActivity> { }
    }
}
