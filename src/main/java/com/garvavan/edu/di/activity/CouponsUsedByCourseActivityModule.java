/*
 * Declares the dagger.android subcomponent that injects members into CouponsUsedByCourseActivity,
 * with its builder extending AndroidInjector.Builder for that activity.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.user.CouponsUsedByCourseActivity;

import dagger.android.AndroidInjector;

public abstract class CouponsUsedByCourseActivityModule {

    public interface CouponsUsedByCourseActivitySubcomponent extends AndroidInjector<CouponsUsedByCourseActivity> {

        abstract class Builder extends AndroidInjector.Builder<CouponsUsedByCourseActivity> { }
    }
}
