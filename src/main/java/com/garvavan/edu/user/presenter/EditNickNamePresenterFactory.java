/*
 * Creates EditNickNamePresenter instances in two stages. The presenter is constructed with a
 * UserSession taken from the provider, and the members injector then sets its remaining fields.
 * The session is therefore available inside the constructor, while injected fields stay unset
 * until construction has returned.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EditNickNamePresenterFactory implements Factory<EditNickNamePresenter> {
    private final MembersInjector<EditNickNamePresenter> membersInjector;
    private final Provider<UserSession> userSessionProvider;

    public EditNickNamePresenterFactory(MembersInjector<EditNickNamePresenter> membersInjector,
            Provider<UserSession> userSessionProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public EditNickNamePresenter get() {
        return create();
    }

    public EditNickNamePresenter create() {
        // The session provider is asked again on every call, before members injection runs.
        return MembersInjectors.injectMembers(membersInjector, new EditNickNamePresenter(userSessionProvider.get()));
    }

    public static Factory<EditNickNamePresenter> create(MembersInjector<EditNickNamePresenter> membersInjector,
            Provider<UserSession> userSessionProvider) {
        return new EditNickNamePresenterFactory(membersInjector, userSessionProvider);
    }
}
