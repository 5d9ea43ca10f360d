/*
 * Sets the user session and the coupon-list use case on a CouponsListPresetner, each fetched from
 * its provider at the moment of injection. injectMembers forwards to injectPresenter, which throws
 * NullPointerException for a null presenter before touching any field. The presenter reads both
 * fields when it loads a page, so injection has to run before the first load.
 */
package com.garvavan.edu.presenter.order;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.repository.CouponsListUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CouponsListPresenterMembersInjector implements MembersInjector<CouponsListPresetner> {
  private final Provider<UserSession> userRepositoryProvider;

  private final Provider<CouponsListUseCase> couponsListUseCaseProvider;

  @Override
  public void injectMembers(CouponsListPresetner instance) {
    injectPresenter(instance);
  }

  public CouponsListPresenterMembersInjector(
      Provider<UserSession> userRepositoryProvider,
      Provider<CouponsListUseCase> couponsListUseCaseProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert couponsListUseCaseProvider != null;
    this.couponsListUseCaseProvider = couponsListUseCaseProvider;
  }

  public static MembersInjector<CouponsListPresetner> create(
      Provider<UserSession> userRepositoryProvider,
      Provider<CouponsListUseCase> couponsListUseCaseProvider) {
    return new CouponsListPresenterMembersInjector(
        userRepositoryProvider, couponsListUseCaseProvider);
  }

  public void injectPresenter(CouponsListPresetner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session provider's value goes into the field named userRepository, which the presenter
    // reads the token from.
    instance.userRepository = userRepositoryProvider.get();
    instance.couponsListUseCase = couponsListUseCaseProvider.get();
  }
}
