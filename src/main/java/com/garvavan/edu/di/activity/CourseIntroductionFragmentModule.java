/*
 * Declares the dagger.android subcomponent that injects members into CourseIntroductionFragment,
 * with its builder extending AndroidInjector.Builder for that fragment.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseIntroductionFragment;

import dagger.android.AndroidInjector;

public abstract class CourseIntroductionFragmentModule {

    public interface CourseIntroductionFragmentSubcomponent extends AndroidInjector<CourseIntroductionFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseIntroductionFragment> { }
    }
}
