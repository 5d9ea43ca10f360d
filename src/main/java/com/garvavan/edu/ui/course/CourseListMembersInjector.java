/*
 * Fills a CourseListFragment on each injectMembers call: the child fragment injector goes in
 * through the list-fragment helper, and then presenter comes from its provider. The static create
 * factory simply wraps the constructor.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.presenter.course.CourseListPresetner;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills CourseListFragment's child injector and presenter. It uses the list-fragment injector
 * helper rather than the plain fragment one.
 */
public final class CourseListMembersInjector implements MembersInjector<CourseListFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    private final Provider<CourseListPresetner> presenterProvider;

    @Override
    public void injectMembers(CourseListFragment instance) {
        injectFragment(instance);
    }

    public CourseListMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                     Provider<CourseListPresetner> presenterProvider) {
        // Asserts act only with assertions enabled; a null provider otherwise shows up as a
        // NullPointerException on the first injection.
        assert childInjectorProvider != null;
        this.childInjectorProvider = childInjectorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider, Provider<CourseListPresetner> presenterProvider) {
        return new CourseListMembersInjector(childInjectorProvider, presenterProvider);
    }

    public void injectFragment(CourseListFragment instance) {
        // Null targets are rejected before either provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(instance, this.childInjectorProvider);
            // Set after the child injector, so it is the last field written.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
