/*
 * Fills the two dependency fields of a TeacherDetailPresenter, its detail use case and its user
 * session, from Dagger providers. Both providers are captured once, through the constructor or
 * create, and each injection calls get() on each of them and assigns the results.
 * loadTeacherDetail relies on both fields, since it reads the session's login state and then runs
 * the use case, so injection must come before any load.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeacherDetailPresenterInjector implements MembersInjector<TeacherDetailPresenter> {
    private final Provider<HomeDataUseCase.GetTeacherDetailUseCase> teacherDetailUseCaseProvider;
    private final Provider<UserSession> userSessionProvider;
    public TeacherDetailPresenterInjector(
          Provider<HomeDataUseCase.GetTeacherDetailUseCase> teacherDetailUseCaseProvider,
          Provider<UserSession> userSessionProvider) {
          // These checks run only when assertions are enabled; otherwise null providers are stored
          // as given.
          assert teacherDetailUseCaseProvider != null;
            this.teacherDetailUseCaseProvider = teacherDetailUseCaseProvider;
          assert userSessionProvider != null;
            this.userSessionProvider = userSessionProvider;
    }

    public static MembersInjector<TeacherDetailPresenter> create(
            Provider<HomeDataUseCase.GetTeacherDetailUseCase> teacherDetailUseCaseProvider,
            Provider<UserSession> userSessionProvider) {
        return new TeacherDetailPresenterInjector(teacherDetailUseCaseProvider, userSessionProvider);
    }

    @Override
    public void injectMembers(TeacherDetailPresenter instance) {
        injectPresenter(instance);
    }

    public  void injectPresenter(TeacherDetailPresenter instance) {
        // A null presenter throws NullPointerException before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.teacherDetailUseCase = teacherDetailUseCaseProvider.get();
        instance.userSession = userSessionProvider.get();
    }
}
