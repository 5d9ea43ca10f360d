/*
 * Creates UserDataUseCase.AddMyCourseUseCase instances. Each get() builds one with the
 * UserDataRepository from its provider, runs the members injector on it and returns the result.
 * The static create builds the same factory as the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDataUseCase_AddMyCourseUseCase_Factory
    implements Factory<UserDataUseCase.AddMyCourseUseCase> {
  private final MembersInjector<UserDataUseCase.AddMyCourseUseCase> addMyCourseUseCaseMembersInjector;

  /**
   * Supplies the repository passed to each new use case.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_AddMyCourseUseCase_Factory(
      MembersInjector<UserDataUseCase.AddMyCourseUseCase> addMyCourseUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and fails at the first
    // get().
    assert addMyCourseUseCaseMembersInjector != null;
    this.addMyCourseUseCaseMembersInjector = addMyCourseUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.AddMyCourseUseCase get() {
    // A new instance per call, with injection after construction.
    return MembersInjectors.injectMembers(
        addMyCourseUseCaseMembersInjector,
        new UserDataUseCase.AddMyCourseUseCase(userDataRepositoryProvider.get()));
  }

  public static Factory<UserDataUseCase.AddMyCourseUseCase> create(
      MembersInjector<UserDataUseCase.AddMyCourseUseCase> addMyCourseUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_AddMyCourseUseCase_Factory(
        addMyCourseUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
