/*
 * Supplies ImageCaptchaRequest objects to Dagger. get() takes a UserApi from apiProvider, builds a
 * new request around it and hands that instance to MembersInjectors.injectMembers, which returns
 * it after injection, so every call yields a fresh object. create() only forwards to the
 * constructor.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.edu.user.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ImageCaptchaRequestFactory implements Factory<CaptchaRequests.ImageCaptchaRequest> {
    private final MembersInjector<CaptchaRequests.ImageCaptchaRequest> membersInjector;
    private final Provider<UserApi> apiProvider;

    public ImageCaptchaRequestFactory(MembersInjector<CaptchaRequests.ImageCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        // Null checks here hold only with assertions enabled; without them a null provider
        // surfaces on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptchaRequests.ImageCaptchaRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaRequests.ImageCaptchaRequest(apiProvider.get()));
    }

    public static Factory<CaptchaRequests.ImageCaptchaRequest> create(MembersInjector<CaptchaRequests.ImageCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        return new ImageCaptchaRequestFactory(membersInjector, apiProvider);
    }
}
