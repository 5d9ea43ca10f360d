/*
 * Supplies HomeRankListUseCase instances for dependency injection. get constructs one from the
 * current repository and storage provider values, then applies the members injector to it. The
 * constructor stores the injector and both providers and checks them for null, but only when Java
 * assertions are enabled. create is a static wrapper around that constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeRankListUseCase_Factory implements Factory<HomeRankListUseCase> {
  private final MembersInjector<HomeRankListUseCase> homeRankListUseCaseMembersInjector;
  private final Provider<HomeDataRepository> homeDataRepositoryProvider;
  private final Provider<Storage> dataCacheProvider;

  public HomeRankListUseCase_Factory(
      MembersInjector<HomeRankListUseCase> homeRankListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    assert homeRankListUseCaseMembersInjector != null;
    this.homeRankListUseCaseMembersInjector = homeRankListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public HomeRankListUseCase get() {
    // Every get call builds a new use case with its own loader.
    return MembersInjectors.injectMembers(
        homeRankListUseCaseMembersInjector,
        new HomeRankListUseCase(homeDataRepositoryProvider.get(), dataCacheProvider.get()));
  }

  public static Factory<HomeRankListUseCase> create(
      MembersInjector<HomeRankListUseCase> homeRankListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    return new HomeRankListUseCase_Factory(
        homeRankListUseCaseMembersInjector, homeDataRepositoryProvider, dataCacheProvider);
  }
}
