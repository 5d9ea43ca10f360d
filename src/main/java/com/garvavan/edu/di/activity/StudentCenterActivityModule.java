/*
 * Declares the dagger.android subcomponent that injects members into StudentCenterActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.StudentCenterActivity;

import dagger.android.AndroidInjector;

public abstract class StudentCenterActivityModule {

    public interface StudentCenterActivitySubcomponent extends AndroidInjector<StudentCenterActivity> {

        abstract class Builder extends AndroidInjector.Builder<StudentCenterActivity> { }
    }
}
