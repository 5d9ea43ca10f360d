/*
 * Declares the dagger.android subcomponent that injects members into EditSharpnessActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.user.EditSharpnessActivity;

import dagger.android.AndroidInjector;

public abstract class EditSharpnessActivityModule {

    public interface EditSharpnessActivitySubcomponent extends AndroidInjector<EditSharpnessActivity> {

        abstract class Builder extends AndroidInjector.Builder<EditSharpnessActivity> { }
    }
}
