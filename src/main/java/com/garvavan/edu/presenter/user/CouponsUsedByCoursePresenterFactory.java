/*
 * Builds CouponsUsedByCoursePresenter instances for Dagger. Each get() call creates a new
 * presenter with the no-argument constructor and runs the members injector on it, so the returned
 * object already has its use case set.
 */
package com.garvavan.edu.presenter.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CouponsUsedByCoursePresenterFactory implements Factory<CouponsUsedByCoursePresenter> {
    private final MembersInjector<CouponsUsedByCoursePresenter> presenterProvider;

    public CouponsUsedByCoursePresenterFactory(MembersInjector<CouponsUsedByCoursePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CouponsUsedByCoursePresenter get() {
        // A new presenter on every call; this factory keeps no instance of its own.
        return MembersInjectors.injectMembers(presenterProvider, new CouponsUsedByCoursePresenter());
    }

    public static Factory<CouponsUsedByCoursePresenter> create(MembersInjector<CouponsUsedByCoursePresenter> presenterProvider) {
        return new CouponsUsedByCoursePresenterFactory(presenterProvider);
    }
}
