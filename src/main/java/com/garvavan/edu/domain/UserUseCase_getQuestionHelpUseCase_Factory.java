/*
 * Builds getQuestionHelpUseCase instances for Dagger. Each get() call asks the provider for a
 * repository and passes it to a new use case. It then hands that instance to the members injector,
 * so any field injection happens after construction. create() only forwards to the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserUseCase_getQuestionHelpUseCase_Factory
    implements Factory<UserUseCase.getQuestionHelpUseCase> {
  private final MembersInjector<UserUseCase.getQuestionHelpUseCase> getQuestionHelpUseCaseMembersInjector;

  /**
   * Despite its name, this provider yields a UserDataRepository, which is the type the use case
   * constructor receives here.
   */
  private final Provider<UserDataRepository> userRepositoryProvider;

  public UserUseCase_getQuestionHelpUseCase_Factory(
      MembersInjector<UserUseCase.getQuestionHelpUseCase> getQuestionHelpUseCaseMembersInjector,
      Provider<UserDataRepository> userRepositoryProvider) {
    assert getQuestionHelpUseCaseMembersInjector != null;
    this.getQuestionHelpUseCaseMembersInjector = getQuestionHelpUseCaseMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUseCase.getQuestionHelpUseCase get() {
    // A new use case is built on every call; this factory caches no instance.
    return MembersInjectors.injectMembers(
        getQuestionHelpUseCaseMembersInjector,
        new UserUseCase.getQuestionHelpUseCase(userRepositoryProvider.get()));
  }

  public static Factory<UserUseCase.getQuestionHelpUseCase> create(
      MembersInjector<UserUseCase.getQuestionHelpUseCase> getQuestionHelpUseCaseMembersInjector,
      Provider<UserDataRepository> userRepositoryProvider) {
    return new UserUseCase_getQuestionHelpUseCase_Factory(
        getQuestionHelpUseCaseMembersInjector, userRepositoryProvider);
  }
}
