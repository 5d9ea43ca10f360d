/*
 * Builds UserPresenter instances for Dagger: each get() creates a new presenter and runs the
 * members injector on it before returning it.
 */
package com.garvavan.edu.presenter.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserPresenterFactory implements Factory<UserPresenter> {
    private final MembersInjector<UserPresenter> presenterProvider;

    public UserPresenterFactory(MembersInjector<UserPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public UserPresenter get() {
        // A fresh presenter per call; nothing is cached, and the view is attached elsewhere.
        return MembersInjectors.injectMembers(presenterProvider, new UserPresenter());
    }

    public static Factory<UserPresenter> create(MembersInjector<UserPresenter> presenterProvider) {
        return new UserPresenterFactory(presenterProvider);
    }
}
