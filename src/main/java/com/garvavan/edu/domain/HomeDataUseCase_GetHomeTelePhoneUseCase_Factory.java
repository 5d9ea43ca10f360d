/*
 * Supplies GetHomeTelePhoneUseCase instances for dependency injection. Each get call builds a new
 * use case around the repository currently given by the provider, then applies the members
 * injector to it before handing it back.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeDataUseCase_GetHomeTelePhoneUseCase_Factory implements Factory<HomeDataUseCase.GetHomeTelePhoneUseCase> {
  private final MembersInjector<HomeDataUseCase.GetHomeTelePhoneUseCase> getHomeTelePhoneUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetHomeTelePhoneUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetHomeTelePhoneUseCase> getHomeTelePhoneUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // The asserts apply only when JVM assertions are on, so null arguments otherwise pass through
    // unchecked.
    assert getHomeTelePhoneUseCaseMembersInjector != null;
    this.getHomeTelePhoneUseCaseMembersInjector = getHomeTelePhoneUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetHomeTelePhoneUseCase get() {
    // A fresh use case is built on every call, and the provider is asked for a repository each
    // time.
    return MembersInjectors.injectMembers(
        getHomeTelePhoneUseCaseMembersInjector,
        new HomeDataUseCase.GetHomeTelePhoneUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static Factory<HomeDataUseCase.GetHomeTelePhoneUseCase> create(
      MembersInjector<HomeDataUseCase.GetHomeTelePhoneUseCase> getHomeTelePhoneUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetHomeTelePhoneUseCase_Factory(
        getHomeTelePhoneUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
