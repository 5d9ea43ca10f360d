/*
 * Fills both injected fields of an existing HistoryViewListPresenter from Dagger providers: the
 * UserSession and the history use case. Each field is written directly, so both must stay
 * non-private and in this package. The Activity field is not touched and remains whatever
 * setActivity last gave it.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryViewListPresenterMembersInjector implements MembersInjector<HistoryViewListPresenter> {
    private final Provider<UserSession> userManagerProvider;
    private final Provider<UserDataUseCase.HistoryViewUseCase> historyViewUseCaseProvider;

    /**
     * Both providers are checked for null only when assertions are enabled; otherwise a null
     * provider fails later in injectMembers.
     */
    public HistoryViewListPresenterMembersInjector(Provider<UserSession> userManagerProvider, Provider<UserDataUseCase.HistoryViewUseCase> historyViewUseCaseProvider) {
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert historyViewUseCaseProvider != null;
        this.historyViewUseCaseProvider = historyViewUseCaseProvider;
    }

    @Override
    public void injectMembers(HistoryViewListPresenter instance) {
        if (instance == null) {
            // Throws before either field is written, so a null instance never ends up half
            // injected.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks both providers again; whether the same session object comes back
        // depends on the provider.
        instance.userManager = userManagerProvider.get();
        instance.historyViewUseCase = historyViewUseCaseProvider.get();
    }

    public static MembersInjector<HistoryViewListPresenter> create(Provider<UserSession> userManagerProvider, Provider<UserDataUseCase.HistoryViewUseCase> historyViewUseCaseProvider) {
        return new HistoryViewListPresenterMembersInjector(userManagerProvider, historyViewUseCaseProvider);
    }
}
