/*
 * Supplies GetHotArticlesListUseCase instances for dependency injection. Each get call takes a
 * repository from the provider, wraps it in a new use case, and runs the members injector on that
 * use case before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeDataUseCase_GetHotArticlesListUseCase_Factory implements Factory<HomeDataUseCase.GetHotArticlesListUseCase> {
  private final MembersInjector<HomeDataUseCase.GetHotArticlesListUseCase> getHotArticlesListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetHotArticlesListUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetHotArticlesListUseCase> getHotArticlesListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Checked only when JVM assertions are enabled; with them off, a null is stored unchanged.
    assert getHotArticlesListUseCaseMembersInjector != null;
    this.getHotArticlesListUseCaseMembersInjector = getHotArticlesListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetHotArticlesListUseCase get() {
    // Each call returns a new object built with whatever repository the provider yields at that
    // moment.
    return MembersInjectors.injectMembers(
        getHotArticlesListUseCaseMembersInjector,
        new HomeDataUseCase.GetHotArticlesListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static helper that has the same effect as the constructor.
   */
  public static Factory<HomeDataUseCase.GetHotArticlesListUseCase> create(
      MembersInjector<HomeDataUseCase.GetHotArticlesListUseCase> getHotArticlesListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetHotArticlesListUseCase_Factory(
        getHotArticlesListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
