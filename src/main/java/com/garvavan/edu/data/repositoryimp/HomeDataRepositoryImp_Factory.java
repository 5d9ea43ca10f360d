/*
 * Dagger factory for HomeDataRepositoryImp. get builds a new instance with the no-argument
 * constructor and then runs the members injector on it, so accountManager is filled before the
 * repository is returned. Each get call yields a separate repository.
 */
package com.garvavan.edu.data.repositoryimp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see HomeDataRepositoryImp
 */
public final class HomeDataRepositoryImp_Factory implements Factory<HomeDataRepositoryImp> {
  private final MembersInjector<HomeDataRepositoryImp> homeDataRepositoryImpMembersInjector;

  public HomeDataRepositoryImp_Factory(MembersInjector<HomeDataRepositoryImp> homeDataRepositoryImpMembersInjector) {
    // A null injector is rejected here only when Java assertions are enabled.
    assert homeDataRepositoryImpMembersInjector != null;
    this.homeDataRepositoryImpMembersInjector = homeDataRepositoryImpMembersInjector;
  }

  @Override
  public HomeDataRepositoryImp get() {
    return MembersInjectors.injectMembers(
        homeDataRepositoryImpMembersInjector, new HomeDataRepositoryImp());
  }

  public static Factory<HomeDataRepositoryImp> create(MembersInjector<HomeDataRepositoryImp> homeDataRepositoryImpMembersInjector) {
    return new HomeDataRepositoryImp_Factory(homeDataRepositoryImpMembersInjector);
  }
}
