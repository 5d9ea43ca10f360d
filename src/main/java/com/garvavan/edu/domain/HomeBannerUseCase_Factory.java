/*
 * Builds HomeBannerUseCase instances for Dagger. Each get() takes a HomeDataRepository from its
 * provider, constructs the use case with it, and applies member injection before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeBannerUseCase_Factory implements Factory<HomeBannerUseCase> {
  /**
   * Applied to each new instance right after construction.
   */
  private final MembersInjector<HomeBannerUseCase> homeBannerUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeBannerUseCase_Factory(MembersInjector<HomeBannerUseCase> homeBannerUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    assert homeBannerUseCaseMembersInjector != null;
    this.homeBannerUseCaseMembersInjector = homeBannerUseCaseMembersInjector;
    // Enforced only with assertions enabled; a null provider otherwise fails inside get().
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeBannerUseCase get() {  
    // The provider is queried on every call, so a new use case comes back each time.
    return MembersInjectors.injectMembers(
        homeBannerUseCaseMembersInjector, new HomeBannerUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor.
   */
  public static Factory<HomeBannerUseCase> create(MembersInjector<HomeBannerUseCase> homeBannerUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    return new HomeBannerUseCase_Factory(homeBannerUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
