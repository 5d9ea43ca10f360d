/*
 * Declares the dagger.android subcomponent that injects members into Coursefragment, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.course.Coursefragment;

import dagger.android.AndroidInjector;

public abstract class CourseFragmentModule {

    public interface CourseFragmentSubcomponent extends AndroidInjector<Coursefragment> {

        abstract class Builder extends AndroidInjector.Builder<Coursefragment> { }
    }
}
