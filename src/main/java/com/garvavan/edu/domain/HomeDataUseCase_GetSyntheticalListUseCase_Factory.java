/*
 * Every get() call constructs a new GetSyntheticalListUseCase from the repository the provider
 * returns at that moment, then runs the members injector on it and returns the same object.
 * Nothing is cached, so callers never share an instance through this class.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies GetSyntheticalListUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_GetSyntheticalListUseCase_Factory implements Factory<HomeDataUseCase.GetSyntheticalListUseCase> {
  /**
   * Fills the instance's injected members once its constructor has finished.
   */
  private final MembersInjector<HomeDataUseCase.GetSyntheticalListUseCase> getSyntheticalListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetSyntheticalListUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetSyntheticalListUseCase> getSyntheticalListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Only enforced when assertions are on; otherwise a null provider or injector is accepted here
    // and the first get() throws NullPointerException.
    assert getSyntheticalListUseCaseMembersInjector != null;
    this.getSyntheticalListUseCaseMembersInjector = getSyntheticalListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetSyntheticalListUseCase get() {
    return MembersInjectors.injectMembers(
        getSyntheticalListUseCaseMembersInjector,
        new HomeDataUseCase.GetSyntheticalListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static Factory<HomeDataUseCase.GetSyntheticalListUseCase> create(
      MembersInjector<HomeDataUseCase.GetSyntheticalListUseCase> getSyntheticalListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetSyntheticalListUseCase_Factory(
        getSyntheticalListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
