/*
 * Injects the course-search use case into the courseSearchUseCase field of a
 * CourseSearchListPresenter. The provider is queried once per injectMembers call, after the null
 * check on the target.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseSearchListPresenterMembersInjector implements MembersInjector<CourseSearchListPresenter>
{
  private final Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider;

  public CourseSearchListPresenterMembersInjector(Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider)
  {
    assert ((courseSearchUseCaseProvider != null));
    this.courseSearchUseCaseProvider = courseSearchUseCaseProvider; }

  @Override
public void injectMembers(CourseSearchListPresenter instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This assignment runs after the presenter's constructor, so it replaces any value the
    // constructor put in the field.
    instance.courseSearchUseCase = this.courseSearchUseCaseProvider.get();
  }

  public static MembersInjector<CourseSearchListPresenter> create(Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider)
  {
    return new com.garvavan.edu.presenter.course.CourseSearchListPresenterMembersInjector(courseSearchUseCaseProvider);
  }
}
