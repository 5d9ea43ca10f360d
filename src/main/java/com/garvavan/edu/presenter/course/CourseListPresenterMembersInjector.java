/*
 * Fills the four injectable fields of a CourseListPresetner: the my-course use case, the
 * appointment-cancel use case, the update-status use case and the user session. The four providers
 * are captured at construction. On each injectMembers call every provider is asked once, and its
 * result is written into the matching package-visible field. The presenter therefore depends on
 * this injector running before any of those fields are used.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseListPresenterMembersInjector implements MembersInjector<CourseListPresetner>
{
  private final Provider<UserDataUseCase.MyCourseUseCase> myCourseUseCaseProvider;
  private final Provider<UserDataUseCase.CourseAppointCancelUseCase> courseAppointCancelUseCaseProvider;
  private final Provider<UserDataUseCase.UpdateCourseStatusUseCase> updateCourseStatusUseCaseProvider;
  private final Provider<UserSession> appRepositoryProvider;

  public CourseListPresenterMembersInjector(Provider<UserDataUseCase.MyCourseUseCase> myCourseUseCaseProvider, Provider<UserDataUseCase.CourseAppointCancelUseCase> courseAppointCancelUseCaseProvider, Provider<UserDataUseCase.UpdateCourseStatusUseCase> updateCourseStatusUseCaseProvider, Provider<UserSession> appRepositoryProvider)
  {
    // Each assert checks one provider only when JVM assertions are enabled; otherwise a null
    // provider surfaces as a NullPointerException inside injectMembers.
    assert ((myCourseUseCaseProvider != null));
    this.myCourseUseCaseProvider = myCourseUseCaseProvider;
    assert ((courseAppointCancelUseCaseProvider != null));
    this.courseAppointCancelUseCaseProvider = courseAppointCancelUseCaseProvider;
    assert ((updateCourseStatusUseCaseProvider != null));
    this.updateCourseStatusUseCaseProvider = updateCourseStatusUseCaseProvider;
    assert ((appRepositoryProvider != null));
    this.appRepositoryProvider = appRepositoryProvider; }

  @Override
public void injectMembers(CourseListPresetner presetner)
  {
    // Rejects a null presenter before any provider is queried, so no provider runs for it.
    if (presetner == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in order: myCourseUseCase, cancelAppointUseCase, updateStatusUseCase, then
    // userManager. A provider that throws leaves every later field unset.
    presetner.myCourseUseCase = this.myCourseUseCaseProvider.get();
    presetner.cancelAppointUseCase = this.courseAppointCancelUseCaseProvider.get();
    presetner.updateStatusUseCase = this.updateCourseStatusUseCaseProvider.get();
    presetner.userManager = this.appRepositoryProvider.get();
  }

  public static MembersInjector<CourseListPresetner> create(Provider<UserDataUseCase.MyCourseUseCase> myCourseUseCaseProvider, Provider<UserDataUseCase.CourseAppointCancelUseCase> courseAppointCancelUseCaseProvider, Provider<UserDataUseCase.UpdateCourseStatusUseCase> updateCourseStatusUseCaseProvider, Provider<UserSession> appRepositoryProvider)
  {
    return new com.garvavan.edu.presenter.course.CourseListPresenterMembersInjector(myCourseUseCaseProvider, courseAppointCancelUseCaseProvider, updateCourseStatusUseCaseProvider, appRepositoryProvider);
  }
}
