/*
 * Makes a fresh GetSearchToolTipUseCase for each get() call, constructing it with the provider's
 * current repository and then letting the members injector fill its injected members before
 * returning it. No instance is kept between calls.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies GetSearchToolTipUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_GetSearchToolTipUseCase_Factory implements Factory<HomeDataUseCase.GetSearchToolTipUseCase> {
  /**
   * Applied to each new instance after its constructor has run, never before.
   */
  private final MembersInjector<HomeDataUseCase.GetSearchToolTipUseCase> getSearchToolTipUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetSearchToolTipUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetSearchToolTipUseCase> getSearchToolTipUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Checked only when assertions are enabled; with them off a null is kept and get() later fails
    // with NullPointerException.
    assert getSearchToolTipUseCaseMembersInjector != null;
    this.getSearchToolTipUseCaseMembersInjector = getSearchToolTipUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetSearchToolTipUseCase get() {
    return MembersInjectors.injectMembers(
        getSearchToolTipUseCaseMembersInjector,
        new HomeDataUseCase.GetSearchToolTipUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, including its null rules.
   */
  public static Factory<HomeDataUseCase.GetSearchToolTipUseCase> create(
      MembersInjector<HomeDataUseCase.GetSearchToolTipUseCase> getSearchToolTipUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetSearchToolTipUseCase_Factory(
        getSearchToolTipUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
