/*
 * Declares the dagger.android subcomponent that injects members into ExpAreaActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.ExpAreaActivity;

import dagger.android.AndroidInjector;

public abstract class ExpAreaActivityModule {

    public interface ExpAreaActivitySubcomponent extends AndroidInjector<ExpAreaActivity> {

        abstract class Builder extends AndroidInjector.Builder<ExpAreaActivity> { }
    }
}
