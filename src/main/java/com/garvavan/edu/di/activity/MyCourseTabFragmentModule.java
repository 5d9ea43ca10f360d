/*
 * Declares the dagger.android subcomponent that injects members into MyCourseTabFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.MyCourseTabFragment;

import dagger.android.AndroidInjector;

public abstract class MyCourseTabFragmentModule {

    public interface MyCourseTabFragmentSubcomponent extends AndroidInjector<MyCourseTabFragment> {

        abstract class Builder extends AndroidInjector.Builder<MyCourseTabFragment> { }
    }
}
