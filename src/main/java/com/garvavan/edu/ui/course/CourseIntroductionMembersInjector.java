/*
 * Fills a CourseIntroductionFragment from three providers on each injectMembers call. The child
 * fragment injector goes in first through the shared MVP-fragment helper, then dataSource from the
 * UserSession provider, then presenter. The static create factory and the public constructor build
 * identical injectors.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.course.CourseIntroductionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills CourseIntroductionFragment's injected fields: the child injector, dataSource from the
 * UserSession provider, and presenter.
 */
public final class CourseIntroductionMembersInjector implements MembersInjector<CourseIntroductionFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    /**
     * The UserSession provider; its value lands in the fragment's dataSource field.
     */
    private final Provider<UserSession> coreProvider;
    private final Provider<CourseIntroductionPresenter> presenterProvider;

    @Override
    public void injectMembers(CourseIntroductionFragment instance) {
        injectFragment(instance);
    }

    public CourseIntroductionMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                             Provider<UserSession> coreProvider, Provider<CourseIntroductionPresenter> presenterProvider) {
        // These null checks are asserts, so they fire only with assertions enabled; otherwise a
        // null provider fails at its first get during injection.
        assert childInjectorProvider != null;
        this.childInjectorProvider = childInjectorProvider;
        assert coreProvider != null;
        this.coreProvider = coreProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseIntroductionFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider, Provider<UserSession> coreProvider, Provider<CourseIntroductionPresenter> presenterProvider) {
        return new CourseIntroductionMembersInjector(childInjectorProvider, coreProvider, presenterProvider);
    }

    public void injectFragment(CourseIntroductionFragment instance) {
        // Rejects a null target before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, this.childInjectorProvider);
            // One get per injection; the provider's binding decides whether the UserSession is
            // shared.
            instance.dataSource = this.coreProvider.get();
            instance.presenter = this.presenterProvider.get();
        }
    }
}
