/*
 * Sets the two injectable fields of a CourseSearchPresenter: the course-search use case and the
 * UserSession stored as appRepository. Both providers are captured at construction and queried on
 * each injectMembers call. The presenter's history methods read appRepository, so they rely on
 * this injection having run first.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseSearchPresenterMembersInjector implements MembersInjector<CourseSearchPresenter>
{
  private final Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider;
  private final Provider<UserSession> appRepositoryProvider;

  public CourseSearchPresenterMembersInjector(Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider, Provider<UserSession> appRepositoryProvider)
  {
    assert ((courseSearchUseCaseProvider != null));
    this.courseSearchUseCaseProvider = courseSearchUseCaseProvider;
    assert ((appRepositoryProvider != null));
    this.appRepositoryProvider = appRepositoryProvider; }

  @Override
public void injectMembers(CourseSearchPresenter instance)
  {
    // Rejects a null presenter with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Set in order; if the first provider throws, appRepository is left unset.
    instance.courseSearchUseCase = this.courseSearchUseCaseProvider.get();
    instance.appRepository = this.appRepositoryProvider.get();
  }

  public static MembersInjector<CourseSearchPresenter> create(Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider, Provider<UserSession> appRepositoryProvider)
  {
    return new com.garvavan.edu.presenter.course.CourseSearchPresenterMembersInjector(courseSearchUseCaseProvider, appRepositoryProvider);
  }
}
