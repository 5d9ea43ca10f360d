/*
 * Declares the dagger.android subcomponent that injects members into CourseSearchListFragment,
 * built through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseSearchListFragment;

import dagger.android.AndroidInjector;

public abstract class CourseSearchListFragmentModule {

    public interface CourseSearchListFragmentSubcomponent extends AndroidInjector<CourseSearchListFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseSearchListFragment> { }
    }
}
