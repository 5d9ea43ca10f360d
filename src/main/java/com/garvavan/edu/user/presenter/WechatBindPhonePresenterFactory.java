/*
 * Produces WechatBindPhonePresenter instances by calling the no-argument constructor and then
 * letting the members injector assign the session and request fields. The activity is not set
 * here, so callers must still call setActivity on each new presenter.
 */
package com.garvavan.edu.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WechatBindPhonePresenterFactory implements Factory<WechatBindPhonePresenter> {
    private final MembersInjector<WechatBindPhonePresenter> membersInjector;

    public WechatBindPhonePresenterFactory(MembersInjector<WechatBindPhonePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public WechatBindPhonePresenter get() {
        return create();
    }

    public WechatBindPhonePresenter create() {
        // Each call yields a separate presenter, so activity and smsToken are never shared between
        // instances.
        return MembersInjectors.injectMembers(membersInjector, new WechatBindPhonePresenter());
    }

    public static Factory<WechatBindPhonePresenter> create(MembersInjector<WechatBindPhonePresenter> membersInjector) {
        return new WechatBindPhonePresenterFactory(membersInjector);
    }
}
