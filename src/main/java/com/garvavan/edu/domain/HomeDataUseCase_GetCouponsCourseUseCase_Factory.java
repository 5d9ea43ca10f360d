/*
 * Supplies GetCouponsCourseUseCase instances for dependency injection. On each get call it takes a
 * repository from its provider, constructs a new use case with it, and passes that object through
 * the members injector before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeDataUseCase_GetCouponsCourseUseCase_Factory implements Factory<HomeDataUseCase.GetCouponsCourseUseCase> {
  private final MembersInjector<HomeDataUseCase.GetCouponsCourseUseCase> getCouponsCourseUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetCouponsCourseUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetCouponsCourseUseCase> getCouponsCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // The null checks take effect only when JVM assertions are enabled.
    assert getCouponsCourseUseCaseMembersInjector != null;
    this.getCouponsCourseUseCaseMembersInjector = getCouponsCourseUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetCouponsCourseUseCase get() {
    // Each call creates a new instance, so no use case is cached or shared here.
    return MembersInjectors.injectMembers(
        getCouponsCourseUseCaseMembersInjector,
        new HomeDataUseCase.GetCouponsCourseUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static helper that simply wraps the constructor.
   */
  public static Factory<HomeDataUseCase.GetCouponsCourseUseCase> create(
      MembersInjector<HomeDataUseCase.GetCouponsCourseUseCase> getCouponsCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetCouponsCourseUseCase_Factory(
        getCouponsCourseUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
