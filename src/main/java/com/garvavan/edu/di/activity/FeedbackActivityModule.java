/*
 * Declares the dagger.android subcomponent that injects members into FeedbackActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.FeedbackActivity;

import dagger.android.AndroidInjector;

public abstract class FeedbackActivityModule {

    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {

        abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> { }
    }
}
