/*
 * Holds two providers and, on each injectMembers call, writes into a CourseAnnounceTabFragment
 * first the child fragment injector, through the shared MVP-fragment helper, and then a presenter
 * taken from its provider. The static create factory and the public constructor build the same
 * injector, and the providers stay fixed once it is built.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.presenter.course.CourseAnnouncePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills CourseAnnounceTabFragment's injected fields: the child fragment injector and presenter.
 */
public final class CourseAnnounceTabMembersInjector implements MembersInjector<CourseAnnounceTabFragment> {
    /**
     * Passed as a provider to the helper, not as a resolved injector.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    private final Provider<CourseAnnouncePresenter> presenterProvider;

    @Override
    public void injectMembers(CourseAnnounceTabFragment instance) {
        injectFragment(instance);
    }

    public CourseAnnounceTabMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                            Provider<CourseAnnouncePresenter> presenterProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // here and fails later with a NullPointerException when injectFragment reads it.
        assert childInjectorProvider != null;
        this.childInjectorProvider = childInjectorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseAnnounceTabFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                            Provider<CourseAnnouncePresenter> presenterProvider) {
        return new CourseAnnounceTabMembersInjector(childInjectorProvider, presenterProvider);
    }

    public void injectFragment(CourseAnnounceTabFragment instance) {
        // A null fragment is rejected before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The child injector is set before presenter.
            DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, this.childInjectorProvider);
            // get runs again on every injection, so the presenter provider is asked anew for each
            // fragment.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
