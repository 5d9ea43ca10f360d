/*
 * Nests the injector subcomponent and abstract builder that Dagger's Android support uses to fill
 * the fields of TeacherIntroduceActivity.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.teacher.TeacherIntroduceActivity;

import dagger.android.AndroidInjector;

public abstract  class TeacherIntroduceActivityModule {

    public interface TeacherIntroduceActivitySubcomponent extends AndroidInjector<TeacherIntroduceActivity> {
        abstract class Builder extends AndroidInjector.Builder<TeacherIntroduceActivity> {}
    }

}
