/*
 * Copies dependencies from four providers into a UserPresenter's fields. A caller builds the
 * injector through create or the constructor, then calls injectMembers, which goes straight to
 * injectPresenter. That method asks each provider for a value at call time and writes it into the
 * matching presenter field.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
    /**
     * Each provider is asked once per injectPresenter call, so whatever scope the provider applies
     * decides whether presenters share instances.
     */
    private final Provider<UserSession> userSessionProvider;
    private final Provider<UserDataUseCase.CouponsSoonUseCase> couponsSoonUseCaseProvider;
    private final Provider<UserDataUseCase.CardSoonUseCase> cardSoonUseCaseProvider;
    private final Provider<UserDataUseCase.QuestionnaireUseCase> questionnaireUseCaseProvider;

    @Override
    public void injectMembers(UserPresenter instance) {
        injectPresenter(instance);
    }

    public UserPresenterMembersInjector(Provider<UserSession> userSessionProvider, Provider<UserDataUseCase.CouponsSoonUseCase> couponsSoonUseCaseProvider, Provider<UserDataUseCase.CardSoonUseCase> cardSoonUseCaseProvider, Provider<UserDataUseCase.QuestionnaireUseCase> questionnaireUseCaseProvider) {
        // These asserts only fire when the JVM runs with assertions on; otherwise a null provider
        // surfaces as a NullPointerException on the first injection.
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert couponsSoonUseCaseProvider != null;
        this.couponsSoonUseCaseProvider = couponsSoonUseCaseProvider;
        assert cardSoonUseCaseProvider != null;
        this.cardSoonUseCaseProvider = cardSoonUseCaseProvider;
        assert questionnaireUseCaseProvider != null;
        this.questionnaireUseCaseProvider = questionnaireUseCaseProvider;
    }

    public static MembersInjector<UserPresenter> create(Provider<UserSession> userSessionProvider, Provider<UserDataUseCase.CouponsSoonUseCase> couponsSoonUseCaseProvider, Provider<UserDataUseCase.CardSoonUseCase> cardSoonUseCaseProvider, Provider<UserDataUseCase.QuestionnaireUseCase> questionnaireUseCaseProvider) {
        return new UserPresenterMembersInjector(userSessionProvider, couponsSoonUseCaseProvider, cardSoonUseCaseProvider, questionnaireUseCaseProvider);
    }

    public void injectPresenter(UserPresenter instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userManager = this.userSessionProvider.get();
            instance.couponsSoonUseCase = this.couponsSoonUseCaseProvider.get();
            instance.cardSoonUseCase = this.cardSoonUseCaseProvider.get();
            instance.questionnaireUseCase = this.questionnaireUseCaseProvider.get();
        }
    }
}
