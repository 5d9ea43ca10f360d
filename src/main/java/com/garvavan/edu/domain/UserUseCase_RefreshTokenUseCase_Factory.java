/*
 * Builds RefreshTokenUseCase instances for Dagger. get() constructs one from a UserRepository
 * taken from the held provider, then runs the held members injector on it and returns the result.
 * create() is a static shortcut to the constructor, so both arguments must be ready before any
 * get() call.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserUseCase_RefreshTokenUseCase_Factory
    implements Factory<UserUseCase.RefreshTokenUseCase> {
  private final MembersInjector<UserUseCase.RefreshTokenUseCase> refreshTokenUseCaseMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCase_RefreshTokenUseCase_Factory(
      MembersInjector<UserUseCase.RefreshTokenUseCase> refreshTokenUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only run when the JVM enables assertions; otherwise a null argument is stored
    // and fails later inside get().
    assert refreshTokenUseCaseMembersInjector != null;
    this.refreshTokenUseCaseMembersInjector = refreshTokenUseCaseMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUseCase.RefreshTokenUseCase get() {
    return MembersInjectors.injectMembers(
        refreshTokenUseCaseMembersInjector,
        new UserUseCase.RefreshTokenUseCase(userRepositoryProvider.get()));
  }

  public static Factory<UserUseCase.RefreshTokenUseCase> create(
      MembersInjector<UserUseCase.RefreshTokenUseCase> refreshTokenUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUseCase_RefreshTokenUseCase_Factory(
        refreshTokenUseCaseMembersInjector, userRepositoryProvider);
  }
}
