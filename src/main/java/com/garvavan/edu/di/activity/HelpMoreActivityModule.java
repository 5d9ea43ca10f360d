/*
 * Declares the dagger.android subcomponent that injects members into HelpMoreActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.user.HelpMoreActivity;

import dagger.android.AndroidInjector;

public abstract class HelpMoreActivityModule {

    public interface HelpMoreActivitySubcomponent extends AndroidInjector<HelpMoreActivity> {

        abstract class Builder extends AndroidInjector.Builder<HelpMoreActivity> { }
    }
}
