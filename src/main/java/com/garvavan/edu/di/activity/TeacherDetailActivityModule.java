/*
 * Holds the AndroidInjector subcomponent type, with its builder, used to inject dependencies into
 * a TeacherDetailActivity instance.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.teacher.TeacherDetailActivity;

import dagger.android.AndroidInjector;

public abstract  class TeacherDetailActivityModule {

    public interface TeacherDetailActivitySubcomponent extends AndroidInjector<TeacherDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<TeacherDetailActivity> {}
    }

}
