/*
 * Creates UserDataUseCase.CancelOrderUseCase instances. Each get() builds one with the
 * UserDataRepository from its provider, runs the members injector on it and returns the result.
 * The static create builds the same factory as the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDataUseCase_CancelOrderUseCase_Factory
    implements Factory<UserDataUseCase.CancelOrderUseCase> {
  private final MembersInjector<UserDataUseCase.CancelOrderUseCase> cancelOrderUseCaseMembersInjector;

  /**
   * Supplies the repository passed to each new use case.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_CancelOrderUseCase_Factory(
      MembersInjector<UserDataUseCase.CancelOrderUseCase> cancelOrderUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and fails at the first
    // get().
    assert cancelOrderUseCaseMembersInjector != null;
    this.cancelOrderUseCaseMembersInjector = cancelOrderUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.CancelOrderUseCase get() {
    // A new instance per call, with injection after construction.
    return MembersInjectors.injectMembers(
        cancelOrderUseCaseMembersInjector,
        new UserDataUseCase.CancelOrderUseCase(userDataRepositoryProvider.get()));
  }

  public static Factory<UserDataUseCase.CancelOrderUseCase> create(
      MembersInjector<UserDataUseCase.CancelOrderUseCase> cancelOrderUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_CancelOrderUseCase_Factory(
        cancelOrderUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
