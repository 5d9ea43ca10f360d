/*
 * Supplies UserDataUseCase.StudentCenterUseCase to Dagger: get() takes a HomeDataRepository from
 * the provider, constructs the use case with it, and then applies the members injector to that
 * instance.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_StudentCenterUseCase_Factory
    implements Factory<UserDataUseCase.StudentCenterUseCase> {
  private final MembersInjector<UserDataUseCase.StudentCenterUseCase> studentCenterUseCaseMembersInjector;

  /**
   * Typed as a HomeDataRepository rather than a UserDataRepository, so the graph must provide that
   * binding.
   */
  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public UserDataUseCase_StudentCenterUseCase_Factory(
      MembersInjector<UserDataUseCase.StudentCenterUseCase> studentCenterUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Runs only with assertions enabled; with them off, a null is stored and the failure moves to
    // get().
    assert studentCenterUseCaseMembersInjector != null;
    this.studentCenterUseCaseMembersInjector = studentCenterUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.StudentCenterUseCase get() {
    // Returns a new use case every call, and the provider is consulted each time.
    return MembersInjectors.injectMembers(
        studentCenterUseCaseMembersInjector,
        new UserDataUseCase.StudentCenterUseCase(homeDataRepositoryProvider.get()));
  }

  public static Factory<UserDataUseCase.StudentCenterUseCase> create(
      MembersInjector<UserDataUseCase.StudentCenterUseCase> studentCenterUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new UserDataUseCase_StudentCenterUseCase_Factory(
        studentCenterUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
