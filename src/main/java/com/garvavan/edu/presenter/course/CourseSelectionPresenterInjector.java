/*
 * Fills the two injectable fields of a CourseSelectionPresenter through Dagger's MembersInjector
 * contract: the course selection use case and the UserSession, which goes into the field named
 * appRepository. The providers are kept from construction, and each injection calls get on both,
 * so whether values are shared between presenters depends only on the providers passed in.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.CourseVideoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSelectionPresenterInjector implements MembersInjector<CourseSelectionPresenter> {
  private final Provider<CourseVideoUseCase.GetCourseSelectionUseCase> courseSelectionUseCaseProvider;

  private final Provider<UserSession> coreProvider;

  public CourseSelectionPresenterInjector(Provider<CourseVideoUseCase.GetCourseSelectionUseCase> courseSelectionUseCaseProvider, Provider<UserSession> coreProvider) {  
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null provider is stored here and fails only when injectPresenter calls get on it.
    assert courseSelectionUseCaseProvider != null;
    this.courseSelectionUseCaseProvider = courseSelectionUseCaseProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  @Override
  public void injectMembers(CourseSelectionPresenter instance) {  
    injectPresenter(instance);
  }

  public static MembersInjector<CourseSelectionPresenter> create(Provider<CourseVideoUseCase.GetCourseSelectionUseCase> courseSelectionUseCaseProvider, Provider<UserSession> coreProvider) {  
    return new CourseSelectionPresenterInjector(courseSelectionUseCaseProvider, coreProvider);
  }

  public void injectPresenter(CourseSelectionPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.courseSelectionUseCase = courseSelectionUseCaseProvider.get();
    instance.appRepository = coreProvider.get();
  }
}
