/*
 * Declares the dagger.android subcomponent that injects members into TeacherVideoListFragment,
 * with its builder extending AndroidInjector.Builder for that fragment.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.teacher.TeacherVideoListFragment;

import dagger.android.AndroidInjector;

public abstract class TeacherVideoListFragmentModule {

    public interface TeacherVideoListFragmentSubcomponent extends AndroidInjector<TeacherVideoListFragment> {

        abstract class Builder extends AndroidInjector.Builder<TeacherVideoListFragment> { }
    }
}
