/*
 * Dagger factory for UserDataUseCase.UpdateCourseStatusUseCase: each get() pulls a
 * HomeDataRepository from the provider for the constructor, then runs member injection on the new
 * use case before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_UpdateCourseStatusUseCase_Factory
    implements Factory<UserDataUseCase.UpdateCourseStatusUseCase> {
  private final MembersInjector<UserDataUseCase.UpdateCourseStatusUseCase>
      updateCourseStatusUseCaseMembersInjector;

  /**
   * This use case depends on HomeDataRepository, unlike the UserDataRepository-based ones in the
   * same package, so substituting the provider type would break construction.
   */
  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public UserDataUseCase_UpdateCourseStatusUseCase_Factory(
      MembersInjector<UserDataUseCase.UpdateCourseStatusUseCase> updateCourseStatusUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Assertion-based checks are active only with assertions enabled; otherwise a null dependency
    // fails at get() instead of here.
    assert updateCourseStatusUseCaseMembersInjector != null;
    this.updateCourseStatusUseCaseMembersInjector = updateCourseStatusUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.UpdateCourseStatusUseCase get() {
    // A new instance is created per call, and member injection runs after construction.
    return MembersInjectors.injectMembers(
        updateCourseStatusUseCaseMembersInjector,
        new UserDataUseCase.UpdateCourseStatusUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Just forwards to the constructor.
   */
  public static Factory<UserDataUseCase.UpdateCourseStatusUseCase> create(
      MembersInjector<UserDataUseCase.UpdateCourseStatusUseCase> updateCourseStatusUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new UserDataUseCase_UpdateCourseStatusUseCase_Factory(
        updateCourseStatusUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
