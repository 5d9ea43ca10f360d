/*
 * Sets the courseListUseCase field of a TeacherCourseListPresenter from a Dagger provider. The
 * provider is fixed at construction or by create, and each injection calls get() once and assigns
 * the result. This must happen before the presenter's first page load, which uses the field
 * directly.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeacherCourseListPresenterInjector implements MembersInjector<TeacherCourseListPresenter> {
    private final Provider<HomeDataUseCase.GetTeacherCourseListUseCase> courseListUseCaseProvider;
    public TeacherCourseListPresenterInjector(
          Provider<HomeDataUseCase.GetTeacherCourseListUseCase> courseListUseCaseProvider) {
          // This runs only with assertions enabled; otherwise a null provider is kept as given.
          assert courseListUseCaseProvider != null;
            this.courseListUseCaseProvider = courseListUseCaseProvider;
    }

    public static MembersInjector<TeacherCourseListPresenter> create(
            Provider<HomeDataUseCase.GetTeacherCourseListUseCase> courseListUseCaseProvider) {
        return new TeacherCourseListPresenterInjector(courseListUseCaseProvider);
    }

    @Override
    public void injectMembers(TeacherCourseListPresenter instance) {
        injectPresenter(instance);
    }

    public  void injectPresenter(TeacherCourseListPresenter instance) {
        // A null presenter throws NullPointerException before get() is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.courseListUseCase = courseListUseCaseProvider.get();
    }
}
