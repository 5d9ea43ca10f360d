/*
 * Builds GTCourseUseCase instances for Dagger. It takes a HomeDataRepository from the provider on
 * every get(), constructs the use case, and runs member injection before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GTCourseUseCase_Factory implements Factory<GTCourseUseCase> {
  /**
   * Applied to each new instance after construction.
   */
  private final MembersInjector<GTCourseUseCase> gTCourseUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public GTCourseUseCase_Factory(MembersInjector<GTCourseUseCase> gTCourseUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    assert gTCourseUseCaseMembersInjector != null;
    this.gTCourseUseCaseMembersInjector = gTCourseUseCaseMembersInjector;
    // Enforced only with assertions enabled; a null provider otherwise throws in get().
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public GTCourseUseCase get() {  
    // A fresh use case is produced per call.
    return MembersInjectors.injectMembers(
        gTCourseUseCaseMembersInjector, new GTCourseUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor.
   */
  public static Factory<GTCourseUseCase> create(MembersInjector<GTCourseUseCase> gTCourseUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    return new GTCourseUseCase_Factory(gTCourseUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
