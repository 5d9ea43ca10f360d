/*
 * Dagger members injector for OpenCourseActivity holding three providers: the fragment injector,
 * the list presenter and the user session. injectFields hands the fragment injector to the shared
 * list-activity injector. It then assigns presenter and repository directly, which relies on those
 * fields being package-private in this same package.
 */
package com.garvavan.edu.ui.opencourse;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.home.OpenCourseListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OpenCourseActivity_MembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<OpenCourseListPresenter> presenter;

    private final Provider<UserSession> repository;

    @Override
    public void injectMembers(Object paramObject) {
        injectFields((OpenCourseActivity) paramObject);
    }

    public OpenCourseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<OpenCourseListPresenter> presenterProvider, Provider<UserSession> repositoryProvider) {
        // These asserts check the providers only when the JVM runs with assertions enabled.
        assert fragmentInjectorProvider != null;
        fragmentInjector = fragmentInjectorProvider;
        assert presenterProvider != null;
        presenter = presenterProvider;
        assert repositoryProvider != null;
        repository = repositoryProvider;
    }

    public static MembersInjector<OpenCourseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<OpenCourseListPresenter> presenterProvider, Provider<UserSession> repositoryProvider) {
        return new OpenCourseActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, repositoryProvider);
    }

    public void injectFields(OpenCourseActivity paramOpenCourseActivity) {
        // A null target fails before any provider is queried.
        if (paramOpenCourseActivity == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        DaggerMvpListActivityMembersInjector.injectFragmentInjector(paramOpenCourseActivity, fragmentInjector);
        // Each call invokes get on the providers, so whether the activity shares its presenter or
        // session with other objects depends on how they are bound.
        paramOpenCourseActivity.presenter = presenter.get();
        paramOpenCourseActivity.repository = repository.get();
    }
}
