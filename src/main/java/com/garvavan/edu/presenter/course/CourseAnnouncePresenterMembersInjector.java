/*
 * Fills the injectable fields of an existing CourseAnnouncePresenter from three providers: the
 * announce-course use case, the appoint-course use case and the user session. The providers are
 * captured once at construction. Each of them is queried on every injectMembers call, so each
 * injection takes whatever instance the provider returns at that moment.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseAnnouncePresenterMembersInjector implements MembersInjector<CourseAnnouncePresenter>
{
  private final Provider<CourseDataUseCase.GetAnnounceCourseUseCase> getAnnounceCourseUseCaseProvider;
  private final Provider<CourseDataUseCase.AppointCourseUseCase> appointCourseUseCaseProvider;
  private final Provider<UserSession> appRepositoryProvider;

  public CourseAnnouncePresenterMembersInjector(Provider<CourseDataUseCase.GetAnnounceCourseUseCase> getAnnounceCourseUseCaseProvider, Provider<CourseDataUseCase.AppointCourseUseCase> appointCourseUseCaseProvider, Provider<UserSession> appRepositoryProvider)
  {
    // These asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored and fails only when injectMembers calls get on it.
    assert ((getAnnounceCourseUseCaseProvider != null));
    this.getAnnounceCourseUseCaseProvider = getAnnounceCourseUseCaseProvider;
    assert ((appointCourseUseCaseProvider != null));
    this.appointCourseUseCaseProvider = appointCourseUseCaseProvider;
    assert ((appRepositoryProvider != null));
    this.appRepositoryProvider = appRepositoryProvider; }

  @Override
public void injectMembers(CourseAnnouncePresenter instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order, so if a provider throws, the fields after it keep their
    // previous values.
    instance.getAnnounceCourseUseCase = this.getAnnounceCourseUseCaseProvider.get();
    instance.appointCourseUseCase = this.appointCourseUseCaseProvider.get();
    instance.userManager = this.appRepositoryProvider.get();
  }

  public static MembersInjector<CourseAnnouncePresenter> create(Provider<CourseDataUseCase.GetAnnounceCourseUseCase> getAnnounceCourseUseCaseProvider, Provider<CourseDataUseCase.AppointCourseUseCase> appointCourseUseCaseProvider, Provider<UserSession> appRepositoryProvider)
  {
    return new com.garvavan.edu.presenter.course.CourseAnnouncePresenterMembersInjector(getAnnounceCourseUseCaseProvider, appointCourseUseCaseProvider, appRepositoryProvider);
  }
}
