/*
 * Declares the dagger.android subcomponent that injects members into CourseAnnounceTabFragment,
 * with its builder extending AndroidInjector.Builder for that fragment.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.CourseAnnounceTabFragment;

import dagger.android.AndroidInjector;

public abstract class CourseAnnounceTabFragmentModule {

    public interface CourseAnnounceTabFragmentSubcomponent extends AndroidInjector<CourseAnnounceTabFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseAnnounceTabFragment> { }
    }
}
