/*
 * Produces UserDataUseCase.GetAdviserInfoUseCase for Dagger: get() obtains a UserDataRepository
 * from its provider, constructs the use case with it, and then applies the members injector to
 * fill any remaining injected members.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_GetAdviserInfoUseCase_Factory
    implements Factory<UserDataUseCase.GetAdviserInfoUseCase> {
  private final MembersInjector<UserDataUseCase.GetAdviserInfoUseCase> getAdviserInfoUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_GetAdviserInfoUseCase_Factory(
      MembersInjector<UserDataUseCase.GetAdviserInfoUseCase> getAdviserInfoUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Assertions guard against null dependencies only when enabled; otherwise the failure is
    // deferred to get().
    assert getAdviserInfoUseCaseMembersInjector != null;
    this.getAdviserInfoUseCaseMembersInjector = getAdviserInfoUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.GetAdviserInfoUseCase get() {
    // A new use case per call; repository identity across calls depends on the provider's scope.
    return MembersInjectors.injectMembers(
        getAdviserInfoUseCaseMembersInjector,
        new UserDataUseCase.GetAdviserInfoUseCase(userDataRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<UserDataUseCase.GetAdviserInfoUseCase> create(
      MembersInjector<UserDataUseCase.GetAdviserInfoUseCase> getAdviserInfoUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_GetAdviserInfoUseCase_Factory(
        getAdviserInfoUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
