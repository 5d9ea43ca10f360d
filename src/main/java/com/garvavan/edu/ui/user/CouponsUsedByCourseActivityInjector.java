/*
 * Fills the injectable fields of a CouponsUsedByCourseActivity through Dagger's MembersInjector
 * contract. The constructor or the static create factory stores the two providers in final fields.
 * Each injectMembers call casts its argument and runs injectActivity. That method first hands the
 * fragment-injector provider to the list-activity base injector, then assigns a presenter taken
 * from its provider.
 */
package com.garvavan.edu.ui.user;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.presenter.user.CouponsUsedByCoursePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CouponsUsedByCourseActivityInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<CouponsUsedByCoursePresenter> presenterProvider;

    public CouponsUsedByCourseActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<CouponsUsedByCoursePresenter> presenterProvider) {
        // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and fails later at get().
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CouponsUsedByCourseActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<CouponsUsedByCoursePresenter> presenterProvider) {
        return new CouponsUsedByCourseActivityInjector(fragmentInjector, presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // An instance of any other type makes this cast throw ClassCastException.
        injectActivity((CouponsUsedByCourseActivity) instance);
    }

    public void injectActivity(CouponsUsedByCourseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the subclass's own presenter field.
        DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
        instance.presenter = presenterProvider.get();
    }
}
