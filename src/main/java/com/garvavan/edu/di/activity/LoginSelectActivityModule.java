/*
 * Declares the dagger.android subcomponent that injects members into LoginSelectActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.LoginSelectActivity;

import dagger.android.AndroidInjector;

public abstract class LoginSelectActivityModule {

    public interface LoginSelectActivitySubcomponent extends AndroidInjector<LoginSelectActivity> {

        abstract class Builder extends AndroidInjector.Builder<LoginSelectActivity> { }
    }
}
