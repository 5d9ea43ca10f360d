/*
 * Declares the dagger.android subcomponent that injects members into TeacherLiveListFragment,
 * built through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.teacher.TeacherLiveListFragment;

import dagger.android.AndroidInjector;

public abstract class TeacherLiveListFragmentModule {

    public interface TeacherLiveListFragmentSubcomponent extends AndroidInjector<TeacherLiveListFragment> {

        abstract class Builder extends AndroidInjector.Builder<TeacherLiveListFragment> { }
    }
}
