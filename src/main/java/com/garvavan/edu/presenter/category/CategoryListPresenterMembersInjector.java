/*
 * Supplies CategoryListPresenter with its course-list use case. The injector holds a provider and,
 * on each injectMembers call, assigns a value from it to the presenter's package-private field.
 */
package com.garvavan.edu.presenter.category;

import com.garvavan.edu.domain.CourseDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryListPresenterMembersInjector implements MembersInjector<CategoryListPresenter> {
  private final Provider<CourseDataUseCase.GetCourseListUseCase> courseListUseCaseProvider;
  
  public CategoryListPresenterMembersInjector(Provider<CourseDataUseCase.GetCourseListUseCase> courseListUseCaseProvider) {  
    assert courseListUseCaseProvider != null;
    this.courseListUseCaseProvider = courseListUseCaseProvider;
  }

  public static MembersInjector<CategoryListPresenter> create(Provider<CourseDataUseCase.GetCourseListUseCase> courseListUseCaseProvider) {    return new CategoryListPresenterMembersInjector(courseListUseCaseProvider);  }

  @Override
  public void injectMembers(CategoryListPresenter instance) {  
    // A null target is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }
    instance.getCourseListUseCase = courseListUseCaseProvider.get();
  }
}
