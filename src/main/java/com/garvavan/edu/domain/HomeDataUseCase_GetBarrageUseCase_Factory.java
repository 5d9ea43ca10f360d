/*
 * Supplies GetBarrageUseCase instances for dependency injection. Each get call asks the provider
 * for a repository, passes it to a new use case, and runs the members injector over that instance
 * before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeDataUseCase_GetBarrageUseCase_Factory implements Factory<HomeDataUseCase.GetBarrageUseCase> {
  private final MembersInjector<HomeDataUseCase.GetBarrageUseCase> getBarrageUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetBarrageUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetBarrageUseCase> getBarrageUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // These checks only apply when JVM assertions are on; otherwise null arguments are kept as
    // they are.
    assert getBarrageUseCaseMembersInjector != null;
    this.getBarrageUseCaseMembersInjector = getBarrageUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetBarrageUseCase get() {
    // The provider is queried once per call, and a fresh use case is created each time.
    return MembersInjectors.injectMembers(
        getBarrageUseCaseMembersInjector,
        new HomeDataUseCase.GetBarrageUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor.
   */
  public static Factory<HomeDataUseCase.GetBarrageUseCase> create(
      MembersInjector<HomeDataUseCase.GetBarrageUseCase> getBarrageUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetBarrageUseCase_Factory(
        getBarrageUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
