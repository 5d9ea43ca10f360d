/*
 * Dagger factory with a single shared instance. Each get call constructs a new
 * AccountRepositoryImpl with no dependencies, so this factory itself never reuses a repository.
 */
package com.garvavan.edu.data.repositoryimp;

import dagger.internal.Factory;

/**
 * @see AccountRepositoryImpl
 */
public final class UserRepositoryImp_Factory implements Factory<AccountRepositoryImpl> {
  private static final UserRepositoryImp_Factory INSTANCE = new UserRepositoryImp_Factory();

  @Override
  public AccountRepositoryImpl get() {
    return new AccountRepositoryImpl();
  }

  public static Factory<AccountRepositoryImpl> create() {
    return INSTANCE;
  }
}
