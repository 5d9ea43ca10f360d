/*
 * Sets the articlesUseCase field of a TeacherArticlesPresenter from a Dagger provider. The
 * provider is stored once by the constructor or by create, and each injection calls its get() and
 * assigns the result. The presenter needs this before its first page load, since loadPage calls
 * the use case directly.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeacherArticlesPresenterInjector implements MembersInjector<TeacherArticlesPresenter> {
    private final Provider<HomeDataUseCase.GetTeacherArticlesListUseCase> articlesUseCaseProvider;
    public TeacherArticlesPresenterInjector(
          Provider<HomeDataUseCase.GetTeacherArticlesListUseCase> articlesUseCaseProvider) {
          // This runs only with assertions enabled; without them, a null provider is stored as
          // given.
          assert articlesUseCaseProvider != null;
            this.articlesUseCaseProvider = articlesUseCaseProvider;
    }

    public static MembersInjector<TeacherArticlesPresenter> create(
            Provider<HomeDataUseCase.GetTeacherArticlesListUseCase> articlesUseCaseProvider) {
        return new TeacherArticlesPresenterInjector(articlesUseCaseProvider);
    }

    @Override
    public void injectMembers(TeacherArticlesPresenter instance) {
        injectPresenter(instance);
    }

    public  void injectPresenter(TeacherArticlesPresenter instance) {
        // A null presenter throws NullPointerException before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.articlesUseCase = articlesUseCaseProvider.get();
    }
}
