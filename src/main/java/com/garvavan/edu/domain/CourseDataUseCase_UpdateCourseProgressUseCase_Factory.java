/*
 * Builds CourseDataUseCase.UpdateCourseProgressUseCase instances for Dagger. The constructor keeps
 * a members injector and a repository provider. Each get() call constructs a fresh use case from
 * the provider's current repository, then runs member injection on it before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseDataUseCase_UpdateCourseProgressUseCase_Factory implements Factory<CourseDataUseCase.UpdateCourseProgressUseCase> {
  /**
   * Applied to every newly constructed use case in get(), after the constructor has already
   * received its repository.
   */
  private final MembersInjector<CourseDataUseCase.UpdateCourseProgressUseCase> updateCourseProgressUseCaseMembersInjector;

  private final Provider<CourseRepository> courseDataRepositoryProvider;

  public CourseDataUseCase_UpdateCourseProgressUseCase_Factory(MembersInjector<CourseDataUseCase.UpdateCourseProgressUseCase> updateCourseProgressUseCaseMembersInjector, Provider<CourseRepository> courseDataRepositoryProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and surfaces as a NullPointerException inside get().
    assert updateCourseProgressUseCaseMembersInjector != null;
    this.updateCourseProgressUseCaseMembersInjector = updateCourseProgressUseCaseMembersInjector;
    assert courseDataRepositoryProvider != null;
    this.courseDataRepositoryProvider = courseDataRepositoryProvider;
  }

  @Override
  public CourseDataUseCase.UpdateCourseProgressUseCase get() {  
    // The provider is queried on every call, so no use case or repository instance is cached here.
    return MembersInjectors.injectMembers(
        updateCourseProgressUseCaseMembersInjector, new CourseDataUseCase.UpdateCourseProgressUseCase(courseDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor, returning the factory typed as its Factory
   * interface.
   */
  public static Factory<CourseDataUseCase.UpdateCourseProgressUseCase> create(MembersInjector<CourseDataUseCase.UpdateCourseProgressUseCase> updateCourseProgressUseCaseMembersInjector, Provider<CourseRepository> courseDataRepositoryProvider) {  
    return new CourseDataUseCase_UpdateCourseProgressUseCase_Factory(updateCourseProgressUseCaseMembersInjector, courseDataRepositoryProvider);
  }
}
