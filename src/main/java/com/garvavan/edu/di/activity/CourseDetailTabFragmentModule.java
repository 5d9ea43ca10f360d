/*
 * Declares the dagger.android subcomponent that injects members into CourseDetailTabFragment,
 * built through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseDetailTabFragment;

import dagger.android.AndroidInjector;

public abstract class CourseDetailTabFragmentModule {

    public interface CourseDetailTabFragmentSubcomponent extends AndroidInjector<CourseDetailTabFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseDetailTabFragment> { }
    }
}
