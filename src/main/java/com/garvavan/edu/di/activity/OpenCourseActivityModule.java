/*
 * Declares the dagger.android subcomponent that injects members into OpenCourseActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.opencourse.OpenCourseActivity;

import dagger.android.AndroidInjector;

public abstract class OpenCourseActivityModule {

    public interface OpenCourseActivitySubcomponent extends AndroidInjector<OpenCourseActivity> {

        abstract class Builder extends AndroidInjector.Builder<OpenCourseActivity> { }
    }
}
