/*
 * Produces PhoneCaptchaRequest instances for Dagger. get() asks apiProvider for a UserApi,
 * constructs the request with it, runs the members injector on that instance and returns it, so a
 * new request is built per call. The static create() simply calls the constructor.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.edu.user.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhoneCaptchaRequestFactory implements Factory<CaptchaRequests.PhoneCaptchaRequest> {
    private final MembersInjector<CaptchaRequests.PhoneCaptchaRequest> membersInjector;
    private final Provider<UserApi> apiProvider;

    public PhoneCaptchaRequestFactory(MembersInjector<CaptchaRequests.PhoneCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        // These asserts are skipped unless assertions are enabled, in which case null arguments
        // are kept and break get() later.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptchaRequests.PhoneCaptchaRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaRequests.PhoneCaptchaRequest(apiProvider.get()));
    }

    public static Factory<CaptchaRequests.PhoneCaptchaRequest> create(MembersInjector<CaptchaRequests.PhoneCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        return new PhoneCaptchaRequestFactory(membersInjector, apiProvider);
    }
}
