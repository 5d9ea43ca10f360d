/*
 * Declares the dagger.android subcomponent that injects members into HelpActivity, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.HelpActivity;

import dagger.android.AndroidInjector;

public abstract class HelpActivityModule {

    public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {

        abstract class Builder extends AndroidInjector.Builder<HelpActivity> { }
    }
}
