/*
 * Fills the injectable fields of an existing EditGenderPresenter from two providers: the session
 * provider supplies userInfoStore, and the repository provider supplies userApi. Each inject call
 * asks both providers again, so whether presenters share these objects depends on how the
 * providers are scoped.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.data.impl.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditGenderPresenterMembersInjector implements MembersInjector<EditGenderPresenter> {
    private final Provider<UserSession> userSessionProvider;
    private final Provider<UserRepository> userDataProvider;

    public EditGenderPresenterMembersInjector(Provider<UserSession> userSessionProvider,
            Provider<UserRepository> userDataProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, inside inject.
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert userDataProvider != null;
        this.userDataProvider = userDataProvider;
    }

    @Override public void injectMembers(EditGenderPresenter instance) {
        inject(instance);
    }

    public static MembersInjector<EditGenderPresenter> create(Provider<UserSession> userSessionProvider,
            Provider<UserRepository> userDataProvider) {
        return new EditGenderPresenterMembersInjector(userSessionProvider, userDataProvider);}

    /**
     * A null instance throws at once, before either provider is asked for a value.
     */
    public void inject(EditGenderPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userInfoStore = userSessionProvider.get();
        instance.userApi = userDataProvider.get();
    }
}
