/*
 * Dagger factory for TokenRequest: get() pulls a UserApi from apiProvider, constructs the request
 * with it and runs the members injector on that instance, so each call returns a new object.
 * create() just wraps the constructor.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.edu.user.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TokenRequestFactory implements Factory<CaptchaRequests.TokenRequest> {
    private final MembersInjector<CaptchaRequests.TokenRequest> membersInjector;
    private final Provider<UserApi> apiProvider;

    public TokenRequestFactory(MembersInjector<CaptchaRequests.TokenRequest> membersInjector, Provider<UserApi> apiProvider) {
        // Effective only when assertions are on; a null argument otherwise passes and fails later
        // in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptchaRequests.TokenRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaRequests.TokenRequest(apiProvider.get()));
    }

    public static Factory<CaptchaRequests.TokenRequest> create(MembersInjector<CaptchaRequests.TokenRequest> membersInjector, Provider<UserApi> apiProvider) {
        return new TokenRequestFactory(membersInjector, apiProvider);
    }
}
