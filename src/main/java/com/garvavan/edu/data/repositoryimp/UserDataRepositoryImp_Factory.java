/*
 * Dagger factory whose single shared instance returns a new EduRepositoryImpl on each get call;
 * despite its name, it builds EduRepositoryImpl.
 */
package com.garvavan.edu.data.repositoryimp;

import dagger.internal.Factory;

/**
 * @see EduRepositoryImpl
 */
public final class UserDataRepositoryImp_Factory implements Factory<EduRepositoryImpl> {
  private static final UserDataRepositoryImp_Factory INSTANCE = new UserDataRepositoryImp_Factory();

  @Override
  public EduRepositoryImpl get() {
    return new EduRepositoryImpl();
  }

  public static Factory<EduRepositoryImpl> create() {
    return INSTANCE;
  }
}
