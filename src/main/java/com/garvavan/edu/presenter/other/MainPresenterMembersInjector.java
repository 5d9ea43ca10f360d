/*
 * Supplies MainPresenter's check-update use case from a Provider, taking a fresh value on each
 * injectMembers call. activity and updateChecker are not touched here; they still come from
 * setActivity.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.edu.domain.MainDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainDataUseCase.CheckUpdateUseCase> checkUpdateUseCaseProvider;

  public MainPresenterMembersInjector(Provider<MainDataUseCase.CheckUpdateUseCase> checkUpdateUseCaseProvider) {
    assert checkUpdateUseCaseProvider != null;
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null presenter throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkUpdateUseCase = checkUpdateUseCaseProvider.get();
  }

  public static MembersInjector<MainPresenter> create(Provider<MainDataUseCase.CheckUpdateUseCase> checkUpdateUseCaseProvider) {
    return new MainPresenterMembersInjector(checkUpdateUseCaseProvider);
  }
}
