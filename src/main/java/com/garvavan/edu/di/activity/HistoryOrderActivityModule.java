/*
 * Declares the dagger.android subcomponent that injects members into HistoryOrderActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.HistoryOrderActivity;

import dagger.android.AndroidInjector;

public abstract class HistoryOrderActivityModule {

    public interface HistoryOrderActivitySubcomponent extends AndroidInjector<HistoryOrderActivity> {

        abstract class Builder extends AndroidInjector.Builder<HistoryOrderActivity> { }
    }
}
