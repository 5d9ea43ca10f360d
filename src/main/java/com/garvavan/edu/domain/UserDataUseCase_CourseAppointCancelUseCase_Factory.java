/*
 * Creates UserDataUseCase.CourseAppointCancelUseCase instances for Dagger, feeding the constructor
 * a HomeDataRepository rather than a UserDataRepository, then passing the object through the
 * members injector before handing it out.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_CourseAppointCancelUseCase_Factory
    implements Factory<UserDataUseCase.CourseAppointCancelUseCase> {
  private final MembersInjector<UserDataUseCase.CourseAppointCancelUseCase>
      courseAppointCancelUseCaseMembersInjector;

  /**
   * The dependency is a HomeDataRepository even though the use case is nested in UserDataUseCase;
   * a module or component must bind this type for the factory to be usable.
   */
  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public UserDataUseCase_CourseAppointCancelUseCase_Factory(
      MembersInjector<UserDataUseCase.CourseAppointCancelUseCase> courseAppointCancelUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Enforced only with assertions enabled; without them a null reaches get() and throws there.
    assert courseAppointCancelUseCaseMembersInjector != null;
    this.courseAppointCancelUseCaseMembersInjector = courseAppointCancelUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.CourseAppointCancelUseCase get() {
    // The provider is queried on every get(), and a new use case is returned each time.
    return MembersInjectors.injectMembers(
        courseAppointCancelUseCaseMembersInjector,
        new UserDataUseCase.CourseAppointCancelUseCase(homeDataRepositoryProvider.get()));
  }

  public static Factory<UserDataUseCase.CourseAppointCancelUseCase> create(
      MembersInjector<UserDataUseCase.CourseAppointCancelUseCase> courseAppointCancelUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new UserDataUseCase_CourseAppointCancelUseCase_Factory(
        courseAppointCancelUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
