/*
 * Builds HistoryViewListPresenter instances for Dagger: each get() makes a new presenter with the
 * no-argument constructor and injects its members before returning it.
 */
package com.garvavan.edu.presenter.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HistoryViewListPresenterFactory implements Factory<HistoryViewListPresenter> {
    private final MembersInjector<HistoryViewListPresenter> presenterProvider;

    public HistoryViewListPresenterFactory(MembersInjector<HistoryViewListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HistoryViewListPresenter get() {
        // The Activity is not set here; callers still need setActivity after obtaining the
        // presenter.
        return MembersInjectors.injectMembers(presenterProvider, new HistoryViewListPresenter());
    }

    public static Factory<HistoryViewListPresenter> create(MembersInjector<HistoryViewListPresenter> presenterProvider) {
        return new HistoryViewListPresenterFactory(presenterProvider);
    }
}
