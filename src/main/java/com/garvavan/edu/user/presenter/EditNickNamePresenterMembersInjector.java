/*
 * Sets the nickNameUseCase field of an EditNickNamePresenter from a provider of SmsLoginRequest,
 * which is the only member this injector fills. The presenter's session comes through its
 * constructor in the factory instead.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsLoginRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditNickNamePresenterMembersInjector implements MembersInjector<EditNickNamePresenter> {
    private final Provider<SmsLoginRequest> userDataProvider;

    public EditNickNamePresenterMembersInjector(Provider<SmsLoginRequest> userDataProvider) {
        assert userDataProvider != null;
        this.userDataProvider = userDataProvider;
    }

    @Override public void injectMembers(EditNickNamePresenter instance) {
        inject(instance);
    }

    public static MembersInjector<EditNickNamePresenter> create(Provider<SmsLoginRequest> userDataProvider) {
        return new EditNickNamePresenterMembersInjector(userDataProvider);}

    /**
     * A null instance is rejected with NullPointerException instead of being skipped, so the
     * failure appears at the injection point.
     */
    public void inject(EditNickNamePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.nickNameUseCase = userDataProvider.get();
    }
}
