/*
 * Declares the dagger.android subcomponent that injects members into TeacherCourseListFragment,
 * with its builder extending AndroidInjector.Builder for that fragment.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.teacher.TeacherCourseListFragment;

import dagger.android.AndroidInjector;

public abstract class TeacherCourseListFragmentModule {

    public interface TeacherCourseListFragmentSubcomponent extends AndroidInjector<TeacherCourseListFragment> {

        abstract class Builder extends AndroidInjector.Builder<TeacherCourseListFragment> { }
    }
}
