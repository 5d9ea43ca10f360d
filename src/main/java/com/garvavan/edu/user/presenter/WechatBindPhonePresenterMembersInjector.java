/*
 * Assigns the session and four request objects of a WechatBindPhonePresenter from five providers.
 * Each provider maps to one field: activityProvider, which yields ImageCaptchaRequest, feeds
 * verifyCodeUseCase, and the other three request providers feed the fields whose names they echo.
 * The activity and smsToken fields are left untouched, so the presenter's activity must come from
 * setActivity, and smsToken stays null until a captcha is requested.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.ActivityCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.ImageCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsRegisterRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WechatBindPhonePresenterMembersInjector implements MembersInjector<WechatBindPhonePresenter> {
    private final Provider<UserSession> userSessionProvider;
    /**
     * Yields the ImageCaptchaRequest that inject stores in verifyCodeUseCase; it has no link to
     * the presenter's activity field.
     */
    private final Provider<ImageCaptchaRequest> activityProvider;
    private final Provider<SmsRegisterRequest> wechatBindUseCaseProvider;
    private final Provider<SmsCaptchaRequest> bindPhoneUseCaseProvider;
    private final Provider<ActivityCaptchaRequest> smsCodeUseCaseProvider;

    /**
     * Both create and this constructor take session, image-captcha, register, SMS-captcha and
     * activity-captcha providers in that order. Each parameter has a different type, so passing
     * them out of order fails to compile.
     */
    public WechatBindPhonePresenterMembersInjector(Provider<UserSession> userSessionProvider,
            Provider<ImageCaptchaRequest> activityProvider,
            Provider<SmsRegisterRequest> wechatBindUseCaseProvider,
            Provider<SmsCaptchaRequest> bindPhoneUseCaseProvider,
            Provider<ActivityCaptchaRequest> smsCodeUseCaseProvider) {
        // These asserts only run when the JVM enables assertions; otherwise a null provider is
        // stored and fails inside inject.
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert wechatBindUseCaseProvider != null;
        this.wechatBindUseCaseProvider = wechatBindUseCaseProvider;
        assert bindPhoneUseCaseProvider != null;
        this.bindPhoneUseCaseProvider = bindPhoneUseCaseProvider;
        assert smsCodeUseCaseProvider != null;
        this.smsCodeUseCaseProvider = smsCodeUseCaseProvider;
    }

    @Override public void injectMembers(WechatBindPhonePresenter instance) {
        inject(instance);
    }

    public static MembersInjector<WechatBindPhonePresenter> create(Provider<UserSession> userSessionProvider,
            Provider<ImageCaptchaRequest> activityProvider,
            Provider<SmsRegisterRequest> wechatBindUseCaseProvider,
            Provider<SmsCaptchaRequest> bindPhoneUseCaseProvider,
            Provider<ActivityCaptchaRequest> smsCodeUseCaseProvider) {
        return new WechatBindPhonePresenterMembersInjector(userSessionProvider, activityProvider, wechatBindUseCaseProvider, bindPhoneUseCaseProvider, smsCodeUseCaseProvider);}

    /**
     * A null instance throws before any provider is asked for a value.
     */
    public void inject(WechatBindPhonePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per call, so every new presenter receives whatever instances
        // the providers return at that moment.
        instance.userSession = userSessionProvider.get();
        instance.verifyCodeUseCase = activityProvider.get();
        instance.wechatBindUseCase = wechatBindUseCaseProvider.get();
        instance.bindPhoneUseCase = bindPhoneUseCaseProvider.get();
        instance.smsCodeUseCase = smsCodeUseCaseProvider.get();
    }
}
