/*
 * Dagger factory for CouponsListUseCase. It keeps a members injector and a HomeDataRepository
 * provider, and get() builds a fresh use case from the provided repository before running the
 * injector on it.
 */
package com.garvavan.edu.domain.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponsListUseCase_Factory implements Factory<CouponsListUseCase> {
  private final MembersInjector<CouponsListUseCase> couponsListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public CouponsListUseCase_Factory(
      MembersInjector<CouponsListUseCase> couponsListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // The null checks only take effect when assertions are enabled; otherwise a null here surfaces
    // on the first get().
    assert couponsListUseCaseMembersInjector != null;
    this.couponsListUseCaseMembersInjector = couponsListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public CouponsListUseCase get() {
    return MembersInjectors.injectMembers(
        couponsListUseCaseMembersInjector,
        new CouponsListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with the same two arguments.
   */
  public static Factory<CouponsListUseCase> create(
      MembersInjector<CouponsListUseCase> couponsListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new CouponsListUseCase_Factory(
        couponsListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
