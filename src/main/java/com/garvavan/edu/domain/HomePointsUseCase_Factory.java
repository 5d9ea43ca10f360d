/*
 * Supplies HomePointsUseCase instances for dependency injection. get constructs one from the
 * current repository and storage provider values, then applies the members injector to it. The
 * constructor keeps the injector and both providers and checks them for null, but only when Java
 * assertions are enabled. create is a static wrapper around that constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePointsUseCase_Factory implements Factory<HomePointsUseCase> {
  private final MembersInjector<HomePointsUseCase> homePointsUseCaseMembersInjector;
  private final Provider<HomeDataRepository> homeDataRepositoryProvider;
  private final Provider<Storage> dataCacheProvider;

  public HomePointsUseCase_Factory(
      MembersInjector<HomePointsUseCase> homePointsUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    assert homePointsUseCaseMembersInjector != null;
    this.homePointsUseCaseMembersInjector = homePointsUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public HomePointsUseCase get() {
    // Every get call builds a new use case, and each new use case builds its own loader in its
    // constructor.
    return MembersInjectors.injectMembers(
        homePointsUseCaseMembersInjector,
        new HomePointsUseCase(homeDataRepositoryProvider.get(), dataCacheProvider.get()));
  }

  public static Factory<HomePointsUseCase> create(
      MembersInjector<HomePointsUseCase> homePointsUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    return new HomePointsUseCase_Factory(
        homePointsUseCaseMembersInjector, homeDataRepositoryProvider, dataCacheProvider);
  }
}
