/*
 * Declares the dagger.android subcomponent that injects members into CourseSelectionFragment,
 * built through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseSelectionFragment;

import dagger.android.AndroidInjector;

public abstract class CourseSelectionFragmentModule {

    public interface CourseSelectionFragmentSubcomponent extends AndroidInjector<CourseSelectionFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseSelectionFragment> { }
    }
}
