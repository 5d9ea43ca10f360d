/*
 * Dagger factory with one shared instance. Every get call builds a new MainDataRepositoryImp
 * through its package-private constructor, with nothing injected.
 */
package com.garvavan.edu.data.repositoryimp;

import dagger.internal.Factory;

/**
 * @see MainDataRepositoryImp
 */
public final class MainDataRepositoryImp_Factory implements Factory<MainDataRepositoryImp> {
  private static final MainDataRepositoryImp_Factory INSTANCE = new MainDataRepositoryImp_Factory();

  @Override
  public MainDataRepositoryImp get() {
    return new MainDataRepositoryImp();
  }

  public static Factory<MainDataRepositoryImp> create() {
    return INSTANCE;
  }
}
