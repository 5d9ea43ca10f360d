/*
 * Injects SplashPresenter's token-refresh use case and user session from two Providers, asking
 * each for a value on every injectMembers call. The context is not injected; it comes from
 * setContext.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<UserUseCase.RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final Provider<UserSession> userManagerProvider;

  public SplashPresenterMembersInjector(
      Provider<UserUseCase.RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<UserSession> userManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as an exception
    // inside injectMembers.
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null presenter is refused before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.refreshTokenUseCase = refreshTokenUseCaseProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<UserUseCase.RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<UserSession> userManagerProvider) {
    return new SplashPresenterMembersInjector(refreshTokenUseCaseProvider, userManagerProvider);
  }
}
