/*
 * Dagger factory for SmsCaptchaRequest. Each get() builds a new request from a UserApi obtained
 * through apiProvider, then member-injects it before returning it. The constructor only keeps both
 * arguments, and create() is a static wrapper around it.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.edu.user.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SmsCaptchaRequestFactory implements Factory<CaptchaRequests.SmsCaptchaRequest> {
    private final MembersInjector<CaptchaRequests.SmsCaptchaRequest> membersInjector;
    private final Provider<UserApi> apiProvider;

    public SmsCaptchaRequestFactory(MembersInjector<CaptchaRequests.SmsCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        // With assertions off these checks do nothing, so a null argument is stored and only fails
        // once get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptchaRequests.SmsCaptchaRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaRequests.SmsCaptchaRequest(apiProvider.get()));
    }

    public static Factory<CaptchaRequests.SmsCaptchaRequest> create(MembersInjector<CaptchaRequests.SmsCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        return new SmsCaptchaRequestFactory(membersInjector, apiProvider);
    }
}
