/*
 * Declares the dagger.android subcomponent that injects members into CourseVideoActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.CourseVideoActivity;

import dagger.android.AndroidInjector;

public abstract class CourseVideoActivityModule {

    public interface CourseVideoActivitySubcomponent extends AndroidInjector<CourseVideoActivity> {

        abstract class Builder extends AndroidInjector.Builder<CourseVideoActivity> { }
    }
}
