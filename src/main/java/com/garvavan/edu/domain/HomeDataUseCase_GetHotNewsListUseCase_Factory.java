/*
 * Supplies GetHotNewsListUseCase instances for dependency injection. Each get call builds a new
 * use case with a repository obtained from the provider, then lets the members injector process it
 * before returning.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeDataUseCase_GetHotNewsListUseCase_Factory implements Factory<HomeDataUseCase.GetHotNewsListUseCase> {
  private final MembersInjector<HomeDataUseCase.GetHotNewsListUseCase> getHotNewsListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetHotNewsListUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetHotNewsListUseCase> getHotNewsListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // These checks only run with JVM assertions enabled.
    assert getHotNewsListUseCaseMembersInjector != null;
    this.getHotNewsListUseCaseMembersInjector = getHotNewsListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetHotNewsListUseCase get() {
    // No instance is kept between calls; each call creates and injects a new one.
    return MembersInjectors.injectMembers(
        getHotNewsListUseCaseMembersInjector,
        new HomeDataUseCase.GetHotNewsListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static helper that matches the constructor.
   */
  public static Factory<HomeDataUseCase.GetHotNewsListUseCase> create(
      MembersInjector<HomeDataUseCase.GetHotNewsListUseCase> getHotNewsListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetHotNewsListUseCase_Factory(
        getHotNewsListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
