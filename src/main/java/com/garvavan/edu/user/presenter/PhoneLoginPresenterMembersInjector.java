/*
 * Sets the two request fields of a PhoneLoginPresenter. loginUseCase comes from the
 * PhoneCaptchaRequest provider held as verifyCodeProvider, and smsCodeUseCase comes from the
 * TokenRequest provider held as smsCodeProvider. The field names on the two sides differ, so when
 * a type changes, check both the constructor order and the assignments in inject.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.edu.user.data.captcha.CaptchaRequests.PhoneCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.TokenRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneLoginPresenterMembersInjector implements MembersInjector<PhoneLoginPresenter> {
    private final Provider<PhoneCaptchaRequest> verifyCodeProvider;
    private final Provider<TokenRequest> smsCodeProvider;

    /**
     * Callers of create pass the PhoneCaptchaRequest provider first and the TokenRequest provider
     * second.
     */
    public PhoneLoginPresenterMembersInjector(Provider<PhoneCaptchaRequest> verifyCodeProvider,
            Provider<TokenRequest> smsCodeProvider) {
        assert verifyCodeProvider != null;
        this.verifyCodeProvider = verifyCodeProvider;
        assert smsCodeProvider != null;
        this.smsCodeProvider = smsCodeProvider;
    }

    @Override public void injectMembers(PhoneLoginPresenter instance) {
        inject(instance);
    }

    public static MembersInjector<PhoneLoginPresenter> create(Provider<PhoneCaptchaRequest> verifyCodeProvider,
            Provider<TokenRequest> smsCodeProvider) {
        return new PhoneLoginPresenterMembersInjector(verifyCodeProvider, smsCodeProvider);}

    public void inject(PhoneLoginPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per inject call, so a new presenter gets whatever the
        // providers return at that moment.
        instance.loginUseCase = verifyCodeProvider.get();
        instance.smsCodeUseCase = smsCodeProvider.get();
    }
}
