/*
 * Declares the dagger.android subcomponent that injects members into HistoryViewActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.HistoryViewActivity;

import dagger.android.AndroidInjector;

public abstract class HistoryViewActivityModule {

    public interface HistoryViewActivitySubcomponent extends AndroidInjector<HistoryViewActivity> {

        abstract class Builder extends AndroidInjector.Builder<HistoryViewActivity> { }
    }
}
