/*
 * Fills the package-visible couponsCourseUseCase field of an already constructed
 * CouponsUsedByCoursePresenter from a Dagger provider. The field is assigned directly, so it must
 * stay non-private and in this package for this code to compile.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponsUsedByCoursePresenterMembersInjector implements MembersInjector<CouponsUsedByCoursePresenter> {
    private final Provider<HomeDataUseCase.GetCouponsCourseUseCase> couponsCourseUseCaseProvider;

    public CouponsUsedByCoursePresenterMembersInjector(Provider<HomeDataUseCase.GetCouponsCourseUseCase> couponsCourseUseCaseProvider) {
        assert couponsCourseUseCaseProvider != null;
        this.couponsCourseUseCaseProvider = couponsCourseUseCaseProvider;
    }

    @Override
    public void injectMembers(CouponsUsedByCoursePresenter instance) {
        // Fails fast on null instead of returning with nothing injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls the provider once per injection; the provider decides whether that is a shared or
        // a new use case.
        instance.couponsCourseUseCase = couponsCourseUseCaseProvider.get();
    }

    public static MembersInjector<CouponsUsedByCoursePresenter> create(Provider<HomeDataUseCase.GetCouponsCourseUseCase> couponsCourseUseCaseProvider) {
        return new CouponsUsedByCoursePresenterMembersInjector(couponsCourseUseCaseProvider);
    }
}
