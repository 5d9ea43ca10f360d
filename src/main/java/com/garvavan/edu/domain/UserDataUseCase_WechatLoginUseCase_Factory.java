/*
 * Builds UserDataUseCase.WechatLoginUseCase for Dagger: a UserDataRepository from the provider
 * goes into the constructor, then the members injector finishes the object before get() returns
 * it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_WechatLoginUseCase_Factory
    implements Factory<UserDataUseCase.WechatLoginUseCase> {
  private final MembersInjector<UserDataUseCase.WechatLoginUseCase> wechatLoginUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_WechatLoginUseCase_Factory(
      MembersInjector<UserDataUseCase.WechatLoginUseCase> wechatLoginUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Both checks are assertions and do nothing unless assertions are enabled; a null would then
    // fail at the first get().
    assert wechatLoginUseCaseMembersInjector != null;
    this.wechatLoginUseCaseMembersInjector = wechatLoginUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.WechatLoginUseCase get() {
    // The provider is asked on each call and a new use case is built every time; repository
    // sharing depends on the provider's scope.
    return MembersInjectors.injectMembers(
        wechatLoginUseCaseMembersInjector,
        new UserDataUseCase.WechatLoginUseCase(userDataRepositoryProvider.get()));
  }

  /**
   * Plain static wrapper around the constructor.
   */
  public static Factory<UserDataUseCase.WechatLoginUseCase> create(
      MembersInjector<UserDataUseCase.WechatLoginUseCase> wechatLoginUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_WechatLoginUseCase_Factory(
        wechatLoginUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
