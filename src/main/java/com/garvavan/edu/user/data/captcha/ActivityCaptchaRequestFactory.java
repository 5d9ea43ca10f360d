/*
 * Dagger factory for ActivityCaptchaRequest: each get() call pulls a UserApi from apiProvider,
 * passes it to the request's constructor, then runs the members injector on the new object before
 * returning it. The constructor only stores the two collaborators, and create() is a static
 * shortcut to it.
 */
package com.garvavan.edu.user.data.captcha;

import com.garvavan.edu.user.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ActivityCaptchaRequestFactory implements Factory<CaptchaRequests.ActivityCaptchaRequest> {
    private final MembersInjector<CaptchaRequests.ActivityCaptchaRequest> membersInjector;
    private final Provider<UserApi> apiProvider;

    public ActivityCaptchaRequestFactory(MembersInjector<CaptchaRequests.ActivityCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        // The asserts only run when JVM assertions are enabled; otherwise a null argument is
        // stored and fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CaptchaRequests.ActivityCaptchaRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaRequests.ActivityCaptchaRequest(apiProvider.get()));
    }

    public static Factory<CaptchaRequests.ActivityCaptchaRequest> create(MembersInjector<CaptchaRequests.ActivityCaptchaRequest> membersInjector, Provider<UserApi> apiProvider) {
        return new ActivityCaptchaRequestFactory(membersInjector, apiProvider);
    }
}
