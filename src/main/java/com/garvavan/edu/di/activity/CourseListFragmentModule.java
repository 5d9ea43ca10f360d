/*
 * Declares the dagger.android subcomponent that injects members into CourseListFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseListFragment;

import dagger.android.AndroidInjector;

public abstract class CourseListFragmentModule {

    public interface CourseListFragmentSubcomponent extends AndroidInjector<CourseListFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseListFragment> { }
    }
}
