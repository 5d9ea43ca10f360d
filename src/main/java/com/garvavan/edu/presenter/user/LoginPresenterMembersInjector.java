/*
 * Writes the two injected fields of an existing LoginPresenter, the UserSession and the login use
 * case, from Dagger providers. The fields are assigned directly, so they must stay non-private and
 * in this package. The Context is not handled here because LoginPresenterFactory passes it to the
 * constructor.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<UserSession> userManagerProvider;
    private final Provider<UserDataUseCase.WechatLoginUseCase> wechatLoginUseCaseProvider;

    /**
     * Provider nulls are caught only when assertions are enabled; otherwise they surface on the
     * first injectMembers call.
     */
    public LoginPresenterMembersInjector(Provider<UserSession> userManagerProvider, Provider<UserDataUseCase.WechatLoginUseCase> wechatLoginUseCaseProvider) {
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert wechatLoginUseCaseProvider != null;
        this.wechatLoginUseCaseProvider = wechatLoginUseCaseProvider;
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // Throws before either field is written, so no instance is left half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are asked again on each injection; their scopes decide whether the
        // objects are shared between presenters.
        instance.userManager = userManagerProvider.get();
        instance.wechatLoginUseCase = wechatLoginUseCaseProvider.get();
    }

    public static MembersInjector<LoginPresenter> create(Provider<UserSession> userManagerProvider, Provider<UserDataUseCase.WechatLoginUseCase> wechatLoginUseCaseProvider) {
        return new LoginPresenterMembersInjector(userManagerProvider, wechatLoginUseCaseProvider);
    }
}
