/*
 * Builds HomeTeachCourseListUseCase instances through Dagger's Factory interface. get() takes a
 * HomeDataRepository and a Storage from their providers and passes them to the constructor. It
 * then hands the new object to the members injector and returns it.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeTeachCourseListUseCase_Factory implements Factory<HomeTeachCourseListUseCase> {
  private final MembersInjector<HomeTeachCourseListUseCase> homeTeachCourseListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  /**
   * Supplies the Storage passed as the constructor's second argument.
   */
  private final Provider<Storage> dataCacheProvider;

  public HomeTeachCourseListUseCase_Factory(
      MembersInjector<HomeTeachCourseListUseCase> homeTeachCourseListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and surfaces only when get() is called.
    assert homeTeachCourseListUseCaseMembersInjector != null;
    this.homeTeachCourseListUseCaseMembersInjector = homeTeachCourseListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public HomeTeachCourseListUseCase get() {
    // Each call asks both providers again and builds a fresh use case, so whether dependencies are
    // shared depends on the providers' scoping. Field injection runs after construction, so
    // injected members are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        homeTeachCourseListUseCaseMembersInjector,
        new HomeTeachCourseListUseCase(homeDataRepositoryProvider.get(), dataCacheProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same three arguments in the same order.
   */
  public static Factory<HomeTeachCourseListUseCase> create(
      MembersInjector<HomeTeachCourseListUseCase> homeTeachCourseListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider,
      Provider<Storage> dataCacheProvider) {
    return new HomeTeachCourseListUseCase_Factory(
        homeTeachCourseListUseCaseMembersInjector,
        homeDataRepositoryProvider,
        dataCacheProvider);
  }
}
