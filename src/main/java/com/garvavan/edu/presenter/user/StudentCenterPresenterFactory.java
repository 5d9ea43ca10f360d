/*
 * Builds StudentCenterPresenter instances for Dagger: each get() constructs a new presenter and
 * injects its use case and session before returning it.
 */
package com.garvavan.edu.presenter.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StudentCenterPresenterFactory implements Factory<StudentCenterPresenter> {
    private final MembersInjector<StudentCenterPresenter> presenterProvider;

    public StudentCenterPresenterFactory(MembersInjector<StudentCenterPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StudentCenterPresenter get() {
        // Members are injected after construction, so the constructor cannot use them.
        return MembersInjectors.injectMembers(presenterProvider, new StudentCenterPresenter());
    }

    public static Factory<StudentCenterPresenter> create(MembersInjector<StudentCenterPresenter> presenterProvider) {
        return new StudentCenterPresenterFactory(presenterProvider);
    }
}
