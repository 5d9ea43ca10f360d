/*
 * Builds ExpCourseUseCase instances for Dagger. Each get() takes a HomeDataRepository from the
 * provider, constructs the use case, and runs member injection on it before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExpCourseUseCase_Factory implements Factory<ExpCourseUseCase> {
  /**
   * Applied to every new instance after construction.
   */
  private final MembersInjector<ExpCourseUseCase> expCourseUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public ExpCourseUseCase_Factory(MembersInjector<ExpCourseUseCase> expCourseUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    assert expCourseUseCaseMembersInjector != null;
    this.expCourseUseCaseMembersInjector = expCourseUseCaseMembersInjector;
    // Only enforced with assertions enabled; a null provider otherwise throws when get() calls it.
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public ExpCourseUseCase get() {  
    // The provider is queried per call, so nothing is cached here.
    return MembersInjectors.injectMembers(
        expCourseUseCaseMembersInjector, new ExpCourseUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor.
   */
  public static Factory<ExpCourseUseCase> create(MembersInjector<ExpCourseUseCase> expCourseUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider) {  
    return new ExpCourseUseCase_Factory(expCourseUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
