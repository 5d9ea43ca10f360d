/*
 * Creates UserDataUseCase.QuestionnaireUseCase instances for Dagger, injecting a
 * UserDataRepository through the constructor and then running member injection on the same object
 * before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_QuestionnaireUseCase_Factory
    implements Factory<UserDataUseCase.QuestionnaireUseCase> {
  private final MembersInjector<UserDataUseCase.QuestionnaireUseCase> questionnaireUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_QuestionnaireUseCase_Factory(
      MembersInjector<UserDataUseCase.QuestionnaireUseCase> questionnaireUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // These asserts are skipped unless the JVM enables assertions, in which case a null argument
    // surfaces only when get() is called.
    assert questionnaireUseCaseMembersInjector != null;
    this.questionnaireUseCaseMembersInjector = questionnaireUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.QuestionnaireUseCase get() {
    // Each call reads the provider again and builds a new use case; fields set by the members
    // injector are not available inside the constructor.
    return MembersInjectors.injectMembers(
        questionnaireUseCaseMembersInjector,
        new UserDataUseCase.QuestionnaireUseCase(userDataRepositoryProvider.get()));
  }

  /**
   * Static creation path equivalent to the constructor.
   */
  public static Factory<UserDataUseCase.QuestionnaireUseCase> create(
      MembersInjector<UserDataUseCase.QuestionnaireUseCase> questionnaireUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_QuestionnaireUseCase_Factory(
        questionnaireUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
