/*
 * Builds ExpBannerUseCase instances for Dagger. It pulls a HomeDataRepository from its provider on
 * each get(), constructs the use case, and applies member injection before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExpBannerUseCase_Factory implements Factory<ExpBannerUseCase> {
  /**
   * Applied to each instance right after it is constructed.
   */
  private final MembersInjector<ExpBannerUseCase> expBannerUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public ExpBannerUseCase_Factory(MembersInjector<ExpBannerUseCase> expBannerUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    assert expBannerUseCaseMembersInjector != null;
    this.expBannerUseCaseMembersInjector = expBannerUseCaseMembersInjector;
    // Checked only with assertions enabled; a null provider otherwise fails inside get().
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public ExpBannerUseCase get() {  
    // Each call yields a new use case.
    return MembersInjectors.injectMembers(
        expBannerUseCaseMembersInjector, new ExpBannerUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor.
   */
  public static Factory<ExpBannerUseCase> create(MembersInjector<ExpBannerUseCase> expBannerUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    return new ExpBannerUseCase_Factory(expBannerUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
