/*
 * Fills the four injectable fields of a CourseVideoPresenter: the course video and teacher info
 * use cases, the UserSession stored in appRepository, and an Android Context. The providers are
 * captured once at construction, and injectPresenter then pulls one value from each, in a fixed
 * order, every time a presenter is injected. CourseVideoPresenterFactory takes a MembersInjector
 * of this type and applies it to each presenter it builds.
 */
package com.garvavan.edu.presenter.course;

import android.content.Context;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVideoPresenterInjector implements MembersInjector<CourseVideoPresenter> {
  private final Provider<CourseDataUseCase.GetCourseVideoUseCase> courseVideoUseCaseProvider;

  private final Provider<CourseDataUseCase.GetTeacherInfoUseCase> teacherInfoUseCaseProvider;

  private final Provider<UserSession> coreProvider;

  private final Provider<Context> contextProvider;

  public CourseVideoPresenterInjector(Provider<CourseDataUseCase.GetCourseVideoUseCase> courseVideoUseCaseProvider, Provider<CourseDataUseCase.GetTeacherInfoUseCase> teacherInfoUseCaseProvider, Provider<UserSession> coreProvider, Provider<Context> contextProvider) {  
    // Assertions run only when the JVM enables them, so in a normal run a null provider is
    // accepted here and only surfaces as a NullPointerException when injectPresenter calls get on
    // it.
    assert courseVideoUseCaseProvider != null;
    this.courseVideoUseCaseProvider = courseVideoUseCaseProvider;
    assert teacherInfoUseCaseProvider != null;
    this.teacherInfoUseCaseProvider = teacherInfoUseCaseProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CourseVideoPresenter instance) {  
    injectPresenter(instance);
  }

  public static MembersInjector<CourseVideoPresenter> create(Provider<CourseDataUseCase.GetCourseVideoUseCase> courseVideoUseCaseProvider, Provider<CourseDataUseCase.GetTeacherInfoUseCase> teacherInfoUseCaseProvider, Provider<UserSession> coreProvider, Provider<Context> contextProvider) {  
    return new CourseVideoPresenterInjector(courseVideoUseCaseProvider, teacherInfoUseCaseProvider, coreProvider, contextProvider);
  }

  public void injectPresenter(CourseVideoPresenter instance) {  
    // A null target is rejected before any provider is touched, so no get call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.courseVideoUseCase = courseVideoUseCaseProvider.get();
    instance.teacherInfoUseCase = teacherInfoUseCaseProvider.get();
    instance.appRepository = coreProvider.get();
    instance.context = contextProvider.get();
  }
}
