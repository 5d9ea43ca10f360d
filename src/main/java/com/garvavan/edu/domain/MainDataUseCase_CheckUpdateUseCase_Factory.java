/*
 * Supplies MainDataUseCase.CheckUpdateUseCase instances. Each get() builds one with the
 * UpdateRepository from its provider, runs the members injector on it and returns it. Being in the
 * same package lets it call the package-private constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UpdateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainDataUseCase_CheckUpdateUseCase_Factory
    implements Factory<MainDataUseCase.CheckUpdateUseCase> {
  private final MembersInjector<MainDataUseCase.CheckUpdateUseCase> checkUpdateUseCaseMembersInjector;

  /**
   * Yields the UpdateRepository handed to each new use case.
   */
  private final Provider<UpdateRepository> userDataRepositoryProvider;

  public MainDataUseCase_CheckUpdateUseCase_Factory(
      MembersInjector<MainDataUseCase.CheckUpdateUseCase> checkUpdateUseCaseMembersInjector,
      Provider<UpdateRepository> userDataRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and fails at the first
    // get().
    assert checkUpdateUseCaseMembersInjector != null;
    this.checkUpdateUseCaseMembersInjector = checkUpdateUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public MainDataUseCase.CheckUpdateUseCase get() {
    // Builds a new instance per call. Injection runs after construction, and the injected instance
    // is the one returned.
    return MembersInjectors.injectMembers(
        checkUpdateUseCaseMembersInjector,
        new MainDataUseCase.CheckUpdateUseCase(userDataRepositoryProvider.get()));
  }

  /**
   * Static form of the constructor with the same arguments in the same order.
   */
  public static Factory<MainDataUseCase.CheckUpdateUseCase> create(
      MembersInjector<MainDataUseCase.CheckUpdateUseCase> checkUpdateUseCaseMembersInjector,
      Provider<UpdateRepository> userDataRepositoryProvider) {
    return new MainDataUseCase_CheckUpdateUseCase_Factory(
        checkUpdateUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
