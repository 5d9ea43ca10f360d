/*
 * Dagger members injector that assigns HomeDataRepositoryImp's package-private accountManager
 * field from a UserSession provider. The provider is queried on each injection, so whether
 * repositories share one session depends on that provider.
 */
package com.garvavan.edu.data.repositoryimp;

import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeDataRepositoryImp_MembersInjector
    implements MembersInjector<HomeDataRepositoryImp> {
  private final Provider<UserSession> accountManagerProvider;

  public HomeDataRepositoryImp_MembersInjector(
      Provider<UserSession> accountManagerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<HomeDataRepositoryImp> create(
      Provider<UserSession> accountManagerProvider) {
    return new HomeDataRepositoryImp_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(HomeDataRepositoryImp instance) {
    // A null instance is rejected with an explicit message before any field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountManager = accountManagerProvider.get();
  }
}
