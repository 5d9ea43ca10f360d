/*
 * Creates PhoneLoginPresenter instances by constructing each one with a UserSession from the
 * provider and then letting the members injector assign its request fields. Every get or create
 * call repeats both steps, so no presenter is reused between callers.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhoneLoginPresenterFactory implements Factory<PhoneLoginPresenter> {
    private final MembersInjector<PhoneLoginPresenter> membersInjector;
    private final Provider<UserSession> userSessionProvider;

    public PhoneLoginPresenterFactory(MembersInjector<PhoneLoginPresenter> membersInjector,
            Provider<UserSession> userSessionProvider) {
        // Assertions run only when enabled in the JVM; without them a null argument is stored and
        // fails on the first create.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public PhoneLoginPresenter get() {
        return create();
    }

    public PhoneLoginPresenter create() {
        // The session is fetched and passed to the constructor before any field injection takes
        // place.
        return MembersInjectors.injectMembers(membersInjector, new PhoneLoginPresenter(userSessionProvider.get()));
    }

    public static Factory<PhoneLoginPresenter> create(MembersInjector<PhoneLoginPresenter> membersInjector,
            Provider<UserSession> userSessionProvider) {
        return new PhoneLoginPresenterFactory(membersInjector, userSessionProvider);
    }
}
