/*
 * Assigns the package-visible questionHelpUseCase field of an existing HelpQuestionPresenter from
 * a Dagger provider. The direct field write requires the field to stay non-private and in this
 * package.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.edu.domain.UserUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpQuestionPresenterMembersInjector implements MembersInjector<HelpQuestionPresenter> {
    private final Provider<UserUseCase.getQuestionHelpUseCase> questionHelpUseCaseProvider;

    public HelpQuestionPresenterMembersInjector(Provider<UserUseCase.getQuestionHelpUseCase> questionHelpUseCaseProvider) {
        assert questionHelpUseCaseProvider != null;
        this.questionHelpUseCaseProvider = questionHelpUseCaseProvider;
    }

    @Override
    public void injectMembers(HelpQuestionPresenter instance) {
        // Rejects null before touching the instance, so callers get a clear NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One provider.get() per injection; the provider's scope decides whether the use case is
        // shared.
        instance.questionHelpUseCase = questionHelpUseCaseProvider.get();
    }

    public static MembersInjector<HelpQuestionPresenter> create(Provider<UserUseCase.getQuestionHelpUseCase> questionHelpUseCaseProvider) {
        return new HelpQuestionPresenterMembersInjector(questionHelpUseCaseProvider);
    }
}
