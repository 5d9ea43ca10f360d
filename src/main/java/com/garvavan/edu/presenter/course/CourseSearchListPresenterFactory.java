/*
 * Builds CourseSearchListPresenter in two steps. First the search use case from the factory's own
 * provider is passed to the constructor. Then the stored members injector runs over the new
 * presenter before it is returned. Both steps supply a course-search use case, so the presenter
 * receives one at construction and may have it reassigned during injection.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CourseSearchListPresenterFactory implements Factory<CourseSearchListPresenter>
{
  private final MembersInjector<CourseSearchListPresenter> membersInjector;
  private final Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider;

  public CourseSearchListPresenterFactory(MembersInjector<CourseSearchListPresenter> membersInjector, Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider)
  {
    assert ((membersInjector != null));
    this.membersInjector = membersInjector;
    assert ((courseSearchUseCaseProvider != null));
    this.courseSearchUseCaseProvider = courseSearchUseCaseProvider; }

  @Override
public CourseSearchListPresenter get()
  {
    // The injector runs after the constructor, so the courseSearchUseCase field ends up holding
    // the injector provider's value, whatever the constructor stored there.
    return MembersInjectors.injectMembers(this.membersInjector, new CourseSearchListPresenter(this.courseSearchUseCaseProvider.get()));
  }

  public static Factory<CourseSearchListPresenter> create(MembersInjector<CourseSearchListPresenter> membersInjector, Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider)
  {
    return new com.garvavan.edu.presenter.course.CourseSearchListPresenterFactory(membersInjector, courseSearchUseCaseProvider);
  }
}
