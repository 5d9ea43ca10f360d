/*
 * Builds CourseVideoUseCase.GetCourseSelectionUseCase instances for Dagger. Each get() call asks
 * the provider for a CourseRepository, passes it to a new use case, then runs member injection on
 * that instance before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseVideoUseCase_GetCourseSelectionUseCase_Factory implements Factory<CourseVideoUseCase.GetCourseSelectionUseCase> {
  /**
   * Applied to each new use case after construction, so any injected members arrive after the
   * repository field is set.
   */
  private final MembersInjector<CourseVideoUseCase.GetCourseSelectionUseCase> getCourseSelectionUseCaseMembersInjector;

  private final Provider<CourseRepository> courseDataRepositoryProvider;

  public CourseVideoUseCase_GetCourseSelectionUseCase_Factory(MembersInjector<CourseVideoUseCase.GetCourseSelectionUseCase> getCourseSelectionUseCaseMembersInjector, Provider<CourseRepository> courseDataRepositoryProvider) {  
    assert getCourseSelectionUseCaseMembersInjector != null;
    this.getCourseSelectionUseCaseMembersInjector = getCourseSelectionUseCaseMembersInjector;
    // Effective only with assertions enabled; a null provider otherwise fails later, when get()
    // calls it.
    assert courseDataRepositoryProvider != null;
    this.courseDataRepositoryProvider = courseDataRepositoryProvider;
  }

  @Override
  public CourseVideoUseCase.GetCourseSelectionUseCase get() {  
    // A new use case is built per call; the provider decides whether the repository is shared.
    return MembersInjectors.injectMembers(
        getCourseSelectionUseCaseMembersInjector, new CourseVideoUseCase.GetCourseSelectionUseCase(courseDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor.
   */
  public static Factory<CourseVideoUseCase.GetCourseSelectionUseCase> create(MembersInjector<CourseVideoUseCase.GetCourseSelectionUseCase> getCourseSelectionUseCaseMembersInjector, Provider<CourseRepository> courseDataRepositoryProvider) {  
    return new CourseVideoUseCase_GetCourseSelectionUseCase_Factory(getCourseSelectionUseCaseMembersInjector, courseDataRepositoryProvider);
  }
}
