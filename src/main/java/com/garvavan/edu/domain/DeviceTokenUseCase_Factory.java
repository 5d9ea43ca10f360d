/*
 * Builds DeviceTokenUseCase instances for Dagger. It takes an AccountRepositoryImpl from its
 * provider, constructs the use case with it, and runs member injection before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.data.repositoryimp.AccountRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeviceTokenUseCase_Factory implements Factory<DeviceTokenUseCase> {
  /**
   * Runs on each new instance after construction.
   */
  private final MembersInjector<DeviceTokenUseCase> deviceTokenUseCaseMembersInjector;

  private final Provider<AccountRepositoryImpl> userRepositoryImpProvider;

  public DeviceTokenUseCase_Factory(MembersInjector<DeviceTokenUseCase> deviceTokenUseCaseMembersInjector, Provider<AccountRepositoryImpl> userRepositoryImpProvider) {  
    assert deviceTokenUseCaseMembersInjector != null;
    this.deviceTokenUseCaseMembersInjector = deviceTokenUseCaseMembersInjector;
    // The null checks apply only with assertions enabled; a null provider otherwise throws in
    // get().
    assert userRepositoryImpProvider != null;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public DeviceTokenUseCase get() {  
    // The provider is called on every get(), so each use case is new.
    return MembersInjectors.injectMembers(
        deviceTokenUseCaseMembersInjector, new DeviceTokenUseCase(userRepositoryImpProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor, typed as Factory.
   */
  public static Factory<DeviceTokenUseCase> create(MembersInjector<DeviceTokenUseCase> deviceTokenUseCaseMembersInjector, Provider<AccountRepositoryImpl> userRepositoryImpProvider) {  
    return new DeviceTokenUseCase_Factory(deviceTokenUseCaseMembersInjector, userRepositoryImpProvider);
  }
}
