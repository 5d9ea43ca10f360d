/*
 * Builds SyntheticallListPresenter instances for Dagger. Each get() constructs a new presenter,
 * runs the stored members injector on it, and returns the filled instance. The injector is fixed
 * at construction, so every presenter from one factory shares the same injection logic.
 */
package com.garvavan.edu.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SyntheticallListPresenterFactory implements Factory<SyntheticallListPresenter> {
    private final MembersInjector<SyntheticallListPresenter> membersInjector;
    public SyntheticallListPresenterFactory(
          MembersInjector<SyntheticallListPresenter> membersInjector) {
          assert membersInjector != null;
            this.membersInjector = membersInjector;
    }

    public static Factory<SyntheticallListPresenter> create(
            MembersInjector<SyntheticallListPresenter> membersInjector) {
        return new SyntheticallListPresenterFactory(membersInjector);
    }

    @Override
    public SyntheticallListPresenter get() {
        return createPresenter();
    }

    public  SyntheticallListPresenter createPresenter() {
        return MembersInjectors.injectMembers(
          membersInjector, new SyntheticallListPresenter());
    }
}
