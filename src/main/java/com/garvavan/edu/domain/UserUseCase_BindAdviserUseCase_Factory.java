/*
 * Supplies UserUseCase.BindAdviserUseCase to Dagger: get() passes a UserRepository from the
 * provider to the constructor and then runs member injection, yielding the object whose
 * buildObservable forwards token, adviser code, server id, reffer and activity id to bindAdviser.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserUseCase_BindAdviserUseCase_Factory
    implements Factory<UserUseCase.BindAdviserUseCase> {
  private final MembersInjector<UserUseCase.BindAdviserUseCase> bindAdviserUseCaseMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCase_BindAdviserUseCase_Factory(
      MembersInjector<UserUseCase.BindAdviserUseCase> bindAdviserUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    // Enforced only when assertions are enabled; otherwise a null is stored and fails at get().
    assert bindAdviserUseCaseMembersInjector != null;
    this.bindAdviserUseCaseMembersInjector = bindAdviserUseCaseMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUseCase.BindAdviserUseCase get() {
    // A new use case on every call, so it keeps no state between requests.
    return MembersInjectors.injectMembers(
        bindAdviserUseCaseMembersInjector,
        new UserUseCase.BindAdviserUseCase(userRepositoryProvider.get()));
  }

  /**
   * Delegates straight to the constructor.
   */
  public static Factory<UserUseCase.BindAdviserUseCase> create(
      MembersInjector<UserUseCase.BindAdviserUseCase> bindAdviserUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUseCase_BindAdviserUseCase_Factory(
        bindAdviserUseCaseMembersInjector, userRepositoryProvider);
  }
}
