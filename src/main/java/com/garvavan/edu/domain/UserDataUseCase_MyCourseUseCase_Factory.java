/*
 * Builds UserDataUseCase.MyCourseUseCase for Dagger: the constructor receives a UserDataRepository
 * taken from the provider, then the members injector completes the object.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_MyCourseUseCase_Factory
    implements Factory<UserDataUseCase.MyCourseUseCase> {
  private final MembersInjector<UserDataUseCase.MyCourseUseCase> myCourseUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_MyCourseUseCase_Factory(
      MembersInjector<UserDataUseCase.MyCourseUseCase> myCourseUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Null checks apply only when assertions are enabled; otherwise a null fails at the first
    // get().
    assert myCourseUseCaseMembersInjector != null;
    this.myCourseUseCaseMembersInjector = myCourseUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.MyCourseUseCase get() {
    // A new instance is returned on each call; the repository passed in is whatever the provider
    // returns at that moment, so sharing depends on its scope.
    return MembersInjectors.injectMembers(
        myCourseUseCaseMembersInjector,
        new UserDataUseCase.MyCourseUseCase(userDataRepositoryProvider.get()));
  }

  public static Factory<UserDataUseCase.MyCourseUseCase> create(
      MembersInjector<UserDataUseCase.MyCourseUseCase> myCourseUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_MyCourseUseCase_Factory(
        myCourseUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
