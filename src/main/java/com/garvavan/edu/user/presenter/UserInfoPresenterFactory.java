/*
 * Produces UserInfoPresenter instances for Dagger by constructing each one with no arguments and
 * handing it to the members injector. Every get or create call returns a new, populated presenter.
 */
package com.garvavan.edu.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;

    public UserInfoPresenterFactory(MembersInjector<UserInfoPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public UserInfoPresenter get() {
        return create();
    }

    public UserInfoPresenter create() {
        // The injector fills the fields after construction, so the constructor cannot rely on
        // them.
        return MembersInjectors.injectMembers(membersInjector, new UserInfoPresenter());
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector) {
        return new UserInfoPresenterFactory(membersInjector);
    }
}
