/*
 * Sets the barrage use case on a HomeHeaderPresenter after construction. A single provider is
 * held, and each injectMembers call fetches one value from it into the presenter's
 * getBarrageUseCase field.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public  final class HomeHeaderPresenter_MembersInjector
    implements MembersInjector<HomeHeaderPresenter> {
  private final Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider;


  public HomeHeaderPresenter_MembersInjector(
      Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider) {
    assert barrageUseCaseProvider != null;
    this.barrageUseCaseProvider = barrageUseCaseProvider;
  }

  public static MembersInjector<HomeHeaderPresenter> create(
      Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider) {
    return new HomeHeaderPresenter_MembersInjector(
        barrageUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeHeaderPresenter instance) {
    // A null presenter triggers a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getBarrageUseCase = barrageUseCaseProvider.get();
  }
}
