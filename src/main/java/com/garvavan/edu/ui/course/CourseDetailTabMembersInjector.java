/*
 * Resolves four providers into a CourseDetailTabFragment on each injectMembers call: the child
 * fragment injector through the shared helper, then userManager, presenter, storage and
 * shareManager, in that order. coreProvider feeds two fields, so its get is called twice per
 * injection. The static create factory builds the same injector as the constructor.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.course.CourseDetailTabPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills CourseDetailTabFragment's injected fields: the child injector, userManager, presenter,
 * storage and shareManager.
 */
public final class CourseDetailTabMembersInjector implements MembersInjector<CourseDetailTabFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    /**
     * Source for both userManager and shareManager.
     */
    private final Provider<UserSession> coreProvider;
    private final Provider<CourseDetailTabPresenter> presenterProvider;
    private final Provider<Storage> libProvider;

    @Override
    public void injectMembers(CourseDetailTabFragment instance) {
        injectFragment(instance);
    }

    public CourseDetailTabMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                          Provider<UserSession> coreProvider,
                                          Provider<CourseDetailTabPresenter> presenterProvider,
                                          Provider<Storage> libProvider) {
        // Asserts act only when assertions are enabled; without them a null provider is accepted
        // here and surfaces as a NullPointerException on the first injection.
        assert childInjectorProvider != null;
        this.childInjectorProvider = childInjectorProvider;
        assert coreProvider != null;
        this.coreProvider = coreProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert libProvider != null;
        this.libProvider = libProvider;
    }

    public static MembersInjector<CourseDetailTabFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                                      Provider<UserSession> coreProvider,
                                                      Provider<CourseDetailTabPresenter> presenterProvider,
                                                      Provider<Storage> libProvider) {
        return new CourseDetailTabMembersInjector(childInjectorProvider, coreProvider, presenterProvider, libProvider);
    }

    public void injectFragment(CourseDetailTabFragment instance) {
        // A null target throws before any provider is read, so no field is left half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Runs first, before any of the fragment's own fields are set.
            DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, this.childInjectorProvider);
            instance.userManager = this.coreProvider.get();
            instance.presenter = this.presenterProvider.get();
            // storage receives the Storage from libProvider.
            instance.storage = this.libProvider.get();
            // Second get on coreProvider; whether this yields the same UserSession as userManager
            // depends on how that provider is bound.
            instance.shareManager = this.coreProvider.get();
        }
    }
}
