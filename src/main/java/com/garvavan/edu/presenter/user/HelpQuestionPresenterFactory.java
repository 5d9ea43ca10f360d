/*
 * Builds HelpQuestionPresenter instances for Dagger: each get() creates a new presenter with the
 * no-argument constructor and runs the members injector on it before returning it.
 */
package com.garvavan.edu.presenter.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HelpQuestionPresenterFactory implements Factory<HelpQuestionPresenter> {
    private final MembersInjector<HelpQuestionPresenter> presenterProvider;

    public HelpQuestionPresenterFactory(MembersInjector<HelpQuestionPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HelpQuestionPresenter get() {
        // No caching here; every call returns a separate, freshly injected presenter.
        return MembersInjectors.injectMembers(presenterProvider, new HelpQuestionPresenter());
    }

    public static Factory<HelpQuestionPresenter> create(MembersInjector<HelpQuestionPresenter> presenterProvider) {
        return new HelpQuestionPresenterFactory(presenterProvider);
    }
}
