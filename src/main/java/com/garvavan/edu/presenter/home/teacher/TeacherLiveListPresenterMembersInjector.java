/*
 * Fills four fields of a TeacherLiveListPresenter from providers: the user session and the
 * delete-course, pre-order and barrage use cases. injectMembers delegates to injectPresenter,
 * which rejects a null presenter and then asks each provider for a value at injection time. The
 * fields are assigned directly from this class, so the presenter has to keep them visible within
 * this package.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeacherLiveListPresenterMembersInjector implements MembersInjector<TeacherLiveListPresenter> {
  private final Provider<UserSession> appDataProvider;
  /**
   * Its value lands in the presenter's cancelPreOrderUseCase field, not in a field named after the
   * delete-course type.
   */
  private final Provider<HomeDataUseCase.deleteCourse> deleteCourseUseCaseProvider;

  private final Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseUseCaseProvider;
  private final Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider;

  @Override
  public void injectMembers(TeacherLiveListPresenter instance) {
    injectPresenter(instance);
  }

  public TeacherLiveListPresenterMembersInjector(
      Provider<UserSession> appDataProvider,
      Provider<HomeDataUseCase.deleteCourse> deleteCourseUseCaseProvider,
      Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseUseCaseProvider,
      Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider) {
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert deleteCourseUseCaseProvider != null;
    this.deleteCourseUseCaseProvider = deleteCourseUseCaseProvider;
    assert orderPreCourseUseCaseProvider != null;
    this.orderPreCourseUseCaseProvider = orderPreCourseUseCaseProvider;
    assert barrageUseCaseProvider != null;
    this.barrageUseCaseProvider = barrageUseCaseProvider;
  }

  public static MembersInjector<TeacherLiveListPresenter> create(
      Provider<UserSession> appDataProvider,
      Provider<HomeDataUseCase.deleteCourse> deleteCourseUseCaseProvider,
      Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseUseCaseProvider,
      Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider) {
    return new TeacherLiveListPresenterMembersInjector(
        appDataProvider,
        deleteCourseUseCaseProvider,
        orderPreCourseUseCaseProvider,
        barrageUseCaseProvider);
  }

  public void injectPresenter(TeacherLiveListPresenter instance) {
    // A null instance fails fast with an explicit message rather than a bare NullPointerException
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injected presenter; whether the providers return shared or new
    // objects depends on their bindings.
    instance.userSession = appDataProvider.get();
    instance.cancelPreOrderUseCase = deleteCourseUseCaseProvider.get();
    instance.preOrderUseCase = orderPreCourseUseCaseProvider.get();
    instance.barrageUseCase = barrageUseCaseProvider.get();
  }
}
