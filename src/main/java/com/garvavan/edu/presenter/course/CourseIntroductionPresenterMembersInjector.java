/*
 * Sets the two injectable fields of a CourseIntroductionPresenter: the session goes into
 * userManager and the add-my-course use case into addMyCourseUseCase. Both providers are stored at
 * construction and queried again on every injectMembers call, so repeated injection into the same
 * presenter replaces both fields.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseIntroductionPresenterMembersInjector implements MembersInjector<CourseIntroductionPresenter>
{
  private final Provider<UserSession> appRepositoryProvider;
  private final Provider<UserDataUseCase.AddMyCourseUseCase> addMyCourseUseCaseProvider;

  public CourseIntroductionPresenterMembersInjector(Provider<UserSession> appRepositoryProvider, Provider<UserDataUseCase.AddMyCourseUseCase> addMyCourseUseCaseProvider)
  {
    assert ((appRepositoryProvider != null));
    this.appRepositoryProvider = appRepositoryProvider;
    assert ((addMyCourseUseCaseProvider != null));
    this.addMyCourseUseCaseProvider = addMyCourseUseCaseProvider; }

  @Override
public void injectMembers(CourseIntroductionPresenter instance)
  {
    // A null presenter throws NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session provider is read first; if it throws, addMyCourseUseCase stays unset.
    instance.userManager = this.appRepositoryProvider.get();
    instance.addMyCourseUseCase = this.addMyCourseUseCaseProvider.get();
  }

  public static MembersInjector<CourseIntroductionPresenter> create(Provider<UserSession> appRepositoryProvider, Provider<UserDataUseCase.AddMyCourseUseCase> addMyCourseUseCaseProvider)
  {
    return new com.garvavan.edu.presenter.course.CourseIntroductionPresenterMembersInjector(appRepositoryProvider, addMyCourseUseCaseProvider);
  }
}
