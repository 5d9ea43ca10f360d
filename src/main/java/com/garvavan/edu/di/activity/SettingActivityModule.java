/*
 * Declares the dagger.android subcomponent that injects members into SettingActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.SettingActivity;

import dagger.android.AndroidInjector;

public abstract class SettingActivityModule {

    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

        abstract class Builder extends AndroidInjector.Builder<SettingActivity> { }
    }
}
