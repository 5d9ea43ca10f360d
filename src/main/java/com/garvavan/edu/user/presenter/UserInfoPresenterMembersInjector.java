/*
 * Fills a UserInfoPresenter's userApi from the repository provider and its userInfoStore from the
 * session provider. The constructor and create take the repository first and the session second,
 * which is the reverse of the order used for EditGenderPresenter. Each inject call asks both
 * providers again.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.data.impl.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserInfoPresenterMembersInjector implements MembersInjector<UserInfoPresenter> {
    private final Provider<UserRepository> userDataProvider;
    private final Provider<UserSession> userSessionProvider;

    public UserInfoPresenterMembersInjector(Provider<UserRepository> userDataProvider,
            Provider<UserSession> userSessionProvider) {
        // Assertions only run when enabled; otherwise a null provider is kept and fails during
        // inject.
        assert userDataProvider != null;
        this.userDataProvider = userDataProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
    }

    @Override public void injectMembers(UserInfoPresenter instance) {
        inject(instance);
    }

    public static MembersInjector<UserInfoPresenter> create(Provider<UserRepository> userDataProvider,
            Provider<UserSession> userSessionProvider) {
        return new UserInfoPresenterMembersInjector(userDataProvider, userSessionProvider);}

    /**
     * A null instance throws before any provider is consulted.
     */
    public void inject(UserInfoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userApi = userDataProvider.get();
        instance.userInfoStore = userSessionProvider.get();
    }
}
