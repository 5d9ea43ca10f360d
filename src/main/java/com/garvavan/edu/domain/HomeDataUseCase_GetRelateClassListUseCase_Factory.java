/*
 * Builds a new GetRelateClassListUseCase on every get() call: the repository from the provider
 * goes into its constructor, then the members injector fills the instance's injected members
 * before it is returned. Nothing is cached, so two calls give two separate instances.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies GetRelateClassListUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_GetRelateClassListUseCase_Factory implements Factory<HomeDataUseCase.GetRelateClassListUseCase> {
  /**
   * Runs only after construction, so the use case's injected fields and methods see a fully built
   * object.
   */
  private final MembersInjector<HomeDataUseCase.GetRelateClassListUseCase> getRelateClassListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetRelateClassListUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetRelateClassListUseCase> getRelateClassListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Assertions run only when enabled; otherwise a null argument is stored and the first get()
    // throws NullPointerException.
    assert getRelateClassListUseCaseMembersInjector != null;
    this.getRelateClassListUseCaseMembersInjector = getRelateClassListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetRelateClassListUseCase get() {
    return MembersInjectors.injectMembers(
        getRelateClassListUseCaseMembersInjector,
        new HomeDataUseCase.GetRelateClassListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut to the constructor, with the same null rules.
   */
  public static Factory<HomeDataUseCase.GetRelateClassListUseCase> create(
      MembersInjector<HomeDataUseCase.GetRelateClassListUseCase> getRelateClassListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetRelateClassListUseCase_Factory(
        getRelateClassListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
