/*
 * Builds SmsLoginRequest objects for Dagger: get() fetches a UserApi, passes it to the constructor
 * and runs member injection on the result, returning a fresh instance every time. create() just
 * forwards to the constructor, which stores both collaborators.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.edu.user.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SmsLoginRequestFactory implements Factory<CaptchaRequests.SmsLoginRequest> {
    private final MembersInjector<CaptchaRequests.SmsLoginRequest> membersInjector;
    private final Provider<UserApi> apiProvider;

    public SmsLoginRequestFactory(MembersInjector<CaptchaRequests.SmsLoginRequest> membersInjector, Provider<UserApi> apiProvider) {
        // Enforced only with assertions enabled; otherwise nulls are accepted here and fail inside
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptchaRequests.SmsLoginRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaRequests.SmsLoginRequest(apiProvider.get()));
    }

    public static Factory<CaptchaRequests.SmsLoginRequest> create(MembersInjector<CaptchaRequests.SmsLoginRequest> membersInjector, Provider<UserApi> apiProvider) {
        return new SmsLoginRequestFactory(membersInjector, apiProvider);
    }
}
