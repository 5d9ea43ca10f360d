/*
 * Supplies HomeRecCourseListUseCase instances for dependency injection. get constructs one from
 * the current repository and storage provider values, then applies the members injector to it. The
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

public final class HomeRecCourseListUseCase_Factory implements Factory<HomeRecCourseListUseCase> {
  private final MembersInjector<HomeRecCourseListUseCase> homeRecCourseListUseCaseMembersInjector;
  private final Provider<HomeDataRepository> homeDataRepositoryProvider;
  private final Provider<Storage> dataCacheProvider;

  public HomeRecCourseListUseCase_Factory(
      MembersInjector<HomeRecCourseListUseCase> homeRecCourseListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    assert homeRecCourseListUseCaseMembersInjector != null;
    this.homeRecCourseListUseCaseMembersInjector = homeRecCourseListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public HomeRecCourseListUseCase get() {
    // Every get call builds a new use case, though instances share whatever storage the provider
    // returns.
    return MembersInjectors.injectMembers(
        homeRecCourseListUseCaseMembersInjector,
        new HomeRecCourseListUseCase(homeDataRepositoryProvider.get(), dataCacheProvider.get()));
  }

  public static Factory<HomeRecCourseListUseCase> create(
      MembersInjector<HomeRecCourseListUseCase> homeRecCourseListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    return new HomeRecCourseListUseCase_Factory(
        homeRecCourseListUseCaseMembersInjector, homeDataRepositoryProvider, dataCacheProvider);
  }
}
