/*
 * Declares the dagger.android subcomponent that injects members into HistoryCourseActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.HistoryCourseActivity;

import dagger.android.AndroidInjector;

public abstract class HistoryCourseActivityModule {

    public interface HistoryCourseActivitySubcomponent extends AndroidInjector<HistoryCourseActivity> {

        abstract class Builder extends AndroidInjector.Builder<HistoryCourseActivity> { }
    }
}
