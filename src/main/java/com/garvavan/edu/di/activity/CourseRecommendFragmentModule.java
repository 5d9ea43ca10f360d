/*
 * Declares the dagger.android subcomponent that injects members into CourseRecommendFragment,
 * built through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseRecommendFragment;

import dagger.android.AndroidInjector;

public abstract class CourseRecommendFragmentModule {

    public interface CourseRecommendFragmentSubcomponent extends AndroidInjector<CourseRecommendFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseRecommendFragment> { }
    }
}
