/*
 * Injects the one dependency of CourseDetailTabPresenter, a UserSession, into its appRepository
 * field, taking a value from the provider on each injectMembers call.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseDetailTabPresenterMembersInjector implements MembersInjector<CourseDetailTabPresenter>
{
  private final Provider<UserSession> appRepositoryProvider;

  public CourseDetailTabPresenterMembersInjector(Provider<UserSession> appRepositoryProvider)
  {
    assert ((appRepositoryProvider != null));
    this.appRepositoryProvider = appRepositoryProvider; }

  @Override
public void injectMembers(CourseDetailTabPresenter instance)
  {
    // A null target is rejected with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appRepository = this.appRepositoryProvider.get();
  }

  public static MembersInjector<CourseDetailTabPresenter> create(Provider<UserSession> appRepositoryProvider)
  {
    return new com.garvavan.edu.presenter.course.CourseDetailTabPresenterMembersInjector(appRepositoryProvider);
  }
}
