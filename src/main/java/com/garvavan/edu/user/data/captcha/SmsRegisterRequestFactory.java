/*
 * Creates SmsRegisterRequest instances for Dagger. Every get() call obtains a UserApi from
 * apiProvider, constructs a new request with it and lets the members injector fill that instance
 * before it is returned. create() is a static shortcut to the constructor.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.edu.user.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SmsRegisterRequestFactory implements Factory<CaptchaRequests.SmsRegisterRequest> {
    private final MembersInjector<CaptchaRequests.SmsRegisterRequest> membersInjector;
    private final Provider<UserApi> apiProvider;

    public SmsRegisterRequestFactory(MembersInjector<CaptchaRequests.SmsRegisterRequest> membersInjector, Provider<UserApi> apiProvider) {
        // Assertions must be enabled for these checks to run; otherwise a null is stored and
        // surfaces on get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptchaRequests.SmsRegisterRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaRequests.SmsRegisterRequest(apiProvider.get()));
    }

    public static Factory<CaptchaRequests.SmsRegisterRequest> create(MembersInjector<CaptchaRequests.SmsRegisterRequest> membersInjector, Provider<UserApi> apiProvider) {
        return new SmsRegisterRequestFactory(membersInjector, apiProvider);
    }
}
