/*
 * Creates UserUseCase.LoginOutUseCase for Dagger: the constructor receives a UserRepository from
 * the provider, which that use case calls logout on with the token read from its params, and
 * member injection runs afterwards.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserUseCase_LoginOutUseCase_Factory implements Factory<UserUseCase.LoginOutUseCase> {
  private final MembersInjector<UserUseCase.LoginOutUseCase> loginOutUseCaseMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCase_LoginOutUseCase_Factory(
      MembersInjector<UserUseCase.LoginOutUseCase> loginOutUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    // Checked only with assertions enabled; with them disabled, a null reaches get() before
    // failing.
    assert loginOutUseCaseMembersInjector != null;
    this.loginOutUseCaseMembersInjector = loginOutUseCaseMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUseCase.LoginOutUseCase get() {
    // Each call asks the provider again and returns a new instance.
    return MembersInjectors.injectMembers(
        loginOutUseCaseMembersInjector, new UserUseCase.LoginOutUseCase(userRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<UserUseCase.LoginOutUseCase> create(
      MembersInjector<UserUseCase.LoginOutUseCase> loginOutUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUseCase_LoginOutUseCase_Factory(
        loginOutUseCaseMembersInjector, userRepositoryProvider);
  }
}
