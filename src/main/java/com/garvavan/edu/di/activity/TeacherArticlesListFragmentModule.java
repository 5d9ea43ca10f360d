/*
 * Declares the dagger.android subcomponent that injects members into TeacherArticlesListFragment,
 * with its builder extending AndroidInjector.Builder for that fragment.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.teacher.TeacherArticlesListFragment;

import dagger.android.AndroidInjector;

public abstract class TeacherArticlesListFragmentModule {

    public interface TeacherArticlesListFragmentSubcomponent extends AndroidInjector<TeacherArticlesListFragment> {

        abstract class Builder extends AndroidInjector.Builder<TeacherArticlesListFragment> { }
    }
}
