/*
 * Declares the dagger.android subcomponent that injects members into CourseSearchActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseSearchActivity;

import dagger.android.AndroidInjector;

public abstract class CourseSearchActivityModule {

    public interface CourseSearchActivitySubcomponent extends AndroidInjector<CourseSearchActivity> {

        abstract class Builder extends AndroidInjector.Builder<CourseSearchActivity> { }
    }
}
