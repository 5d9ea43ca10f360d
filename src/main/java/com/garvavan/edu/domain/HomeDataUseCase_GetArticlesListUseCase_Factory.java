/*
 * Supplies GetArticlesListUseCase instances for dependency injection. Each get call builds a new
 * use case around the repository taken from the provider at that moment, then lets the members
 * injector fill any injectable members before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeDataUseCase_GetArticlesListUseCase_Factory implements Factory<HomeDataUseCase.GetArticlesListUseCase> {
  private final MembersInjector<HomeDataUseCase.GetArticlesListUseCase> getArticlesListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetArticlesListUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetArticlesListUseCase> getArticlesListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as is.
    assert getArticlesListUseCaseMembersInjector != null;
    this.getArticlesListUseCaseMembersInjector = getArticlesListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetArticlesListUseCase get() {
    // A new use case is created on every call, so callers do not share instances through this
    // factory.
    return MembersInjectors.injectMembers(
        getArticlesListUseCaseMembersInjector,
        new HomeDataUseCase.GetArticlesListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<HomeDataUseCase.GetArticlesListUseCase> create(
      MembersInjector<HomeDataUseCase.GetArticlesListUseCase> getArticlesListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetArticlesListUseCase_Factory(
        getArticlesListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
