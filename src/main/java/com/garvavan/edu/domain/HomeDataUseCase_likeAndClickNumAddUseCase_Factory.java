/*
 * Produces HomeDataUseCase.likeAndClickNumAddUseCase instances for Dagger. get() passes the
 * provider's repository to the constructor, hands the new object to the members injector and
 * returns it; nothing is cached, so every request gets its own use case.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies likeAndClickNumAddUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_likeAndClickNumAddUseCase_Factory implements Factory<HomeDataUseCase.likeAndClickNumAddUseCase> {
  private final MembersInjector<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_likeAndClickNumAddUseCase_Factory(
      MembersInjector<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Null checks here depend on assertions being enabled; with them off, a missing dependency is
    // stored and only fails once get() dereferences it.
    assert likeAndClickNumAddUseCaseMembersInjector != null;
    this.likeAndClickNumAddUseCaseMembersInjector = likeAndClickNumAddUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.likeAndClickNumAddUseCase get() {
    // The repository is fetched before construction, and injection follows construction; the
    // caller receives the object only after both steps.
    return MembersInjectors.injectMembers(
        likeAndClickNumAddUseCaseMembersInjector,
        new HomeDataUseCase.likeAndClickNumAddUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Same result as the public constructor, returned as the Factory interface type.
   */
  public static Factory<HomeDataUseCase.likeAndClickNumAddUseCase> create(
      MembersInjector<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_likeAndClickNumAddUseCase_Factory(
        likeAndClickNumAddUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
