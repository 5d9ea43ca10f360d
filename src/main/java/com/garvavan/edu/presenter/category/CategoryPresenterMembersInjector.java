/*
 * Fills CategoryPresenter's three package-private dependencies from providers held since
 * construction: the category-list use case, the progress-update use case and the user session.
 * Each injectMembers call asks every provider for a value, so whether presenters share instances
 * depends on how those providers are scoped.
 */
package com.garvavan.edu.presenter.category;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryPresenterMembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<CourseDataUseCase.GetCourseCategoryListUseCase> courseCategoryUseCaseProvider;
  
  private final Provider<CourseDataUseCase.UpdateCourseProgressUseCase> updateProgressUseCaseProvider;
  
  private final Provider<UserSession> userManagerProvider;
  
  /**
   * These checks use assert, which runs only when assertions are enabled. Without them, a null
   * provider is stored and fails later, at injectMembers.
   */
  public CategoryPresenterMembersInjector(Provider<CourseDataUseCase.GetCourseCategoryListUseCase> courseCategoryUseCaseProvider, Provider<CourseDataUseCase.UpdateCourseProgressUseCase> updateProgressUseCaseProvider, Provider<UserSession> userManagerProvider) {  
    assert courseCategoryUseCaseProvider != null;
    this.courseCategoryUseCaseProvider = courseCategoryUseCaseProvider;
    assert updateProgressUseCaseProvider != null;
    this.updateProgressUseCaseProvider = updateProgressUseCaseProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<CategoryPresenter> create(Provider<CourseDataUseCase.GetCourseCategoryListUseCase> courseCategoryUseCaseProvider, Provider<CourseDataUseCase.UpdateCourseProgressUseCase> updateProgressUseCaseProvider, Provider<UserSession> userManagerProvider) {    return new CategoryPresenterMembersInjector(courseCategoryUseCaseProvider, updateProgressUseCaseProvider, userManagerProvider);  }

  @Override
  public void injectMembers(CategoryPresenter instance) {  
    // A null target is rejected before any provider is called.
    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }
    // Each field receives the result of its own provider's get() call, in the same order as the
    // constructor parameters.
    instance.courseCategoryUseCase = courseCategoryUseCaseProvider.get();
    instance.updateProgressUseCase = updateProgressUseCaseProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
