/*
 * Supplies UserDataUseCase.CouponsSoonUseCase objects to Dagger in two steps: constructor
 * injection with a UserDataRepository from the provider, then member injection on that same
 * instance.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_CouponsSoonUseCase_Factory
    implements Factory<UserDataUseCase.CouponsSoonUseCase> {
  private final MembersInjector<UserDataUseCase.CouponsSoonUseCase> couponsSoonUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_CouponsSoonUseCase_Factory(
      MembersInjector<UserDataUseCase.CouponsSoonUseCase> couponsSoonUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Null checks are assertions, so they are skipped unless assertions are enabled at runtime.
    assert couponsSoonUseCaseMembersInjector != null;
    this.couponsSoonUseCaseMembersInjector = couponsSoonUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.CouponsSoonUseCase get() {
    // Member injection runs after the constructor, so any injected fields are not yet set while
    // the constructor executes.
    return MembersInjectors.injectMembers(
        couponsSoonUseCaseMembersInjector,
        new UserDataUseCase.CouponsSoonUseCase(userDataRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor; it takes the same two dependencies and
   * applies the same checks.
   */
  public static Factory<UserDataUseCase.CouponsSoonUseCase> create(
      MembersInjector<UserDataUseCase.CouponsSoonUseCase> couponsSoonUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_CouponsSoonUseCase_Factory(
        couponsSoonUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
