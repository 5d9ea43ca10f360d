/*
 * Fills the two injected fields of an existing StudentCenterPresenter, the student center use case
 * and the UserSession, from Dagger providers. Both are written directly, so they must stay
 * non-private and in this package. Nothing else on the presenter is touched.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StudentCenterPresenterMembersInjector implements MembersInjector<StudentCenterPresenter> {
    private final Provider<UserDataUseCase.StudentCenterUseCase> studentCenterUseCaseProvider;
    private final Provider<UserSession> userManagerProvider;

    /**
     * The provider null checks run only with assertions enabled; otherwise a null provider fails
     * in injectMembers.
     */
    public StudentCenterPresenterMembersInjector(Provider<UserDataUseCase.StudentCenterUseCase> studentCenterUseCaseProvider, Provider<UserSession> userManagerProvider) {
        assert studentCenterUseCaseProvider != null;
        this.studentCenterUseCaseProvider = studentCenterUseCaseProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public void injectMembers(StudentCenterPresenter instance) {
        // Throws before any field is written, so a null instance never reaches the providers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls both providers again; their scopes decide whether instances are
        // shared.
        instance.studentCenterUseCase = studentCenterUseCaseProvider.get();
        instance.userManager = userManagerProvider.get();
    }

    public static MembersInjector<StudentCenterPresenter> create(Provider<UserDataUseCase.StudentCenterUseCase> studentCenterUseCaseProvider, Provider<UserSession> userManagerProvider) {
        return new StudentCenterPresenterMembersInjector(studentCenterUseCaseProvider, userManagerProvider);
    }
}
