/*
 * Builds LoginPresenter instances for Dagger. Unlike the other presenter factories, it also holds
 * a Context provider, because LoginPresenter takes its Context in the constructor. Each get()
 * makes a new presenter with that Context and then injects the remaining fields.
 */
package com.garvavan.edu.presenter.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> presenterProvider;
    private final Provider<Context> contextProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> presenterProvider, Provider<Context> contextProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LoginPresenter get() {
        // The Context is fetched on every get() and passed to the constructor; members are
        // injected only afterwards, so the session and use case are not yet set during
        // construction.
        return MembersInjectors.injectMembers(presenterProvider, new LoginPresenter(contextProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> presenterProvider, Provider<Context> contextProvider) {
        return new LoginPresenterFactory(presenterProvider, contextProvider);
    }
}
