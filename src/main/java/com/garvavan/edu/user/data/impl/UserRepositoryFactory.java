/*
 * Dagger factory that hands out a new UserRepository on each get, while create always returns the
 * one shared factory instance.
 */
package com.garvavan.edu.user.data.impl;

import dagger.internal.Factory;

/**
 * UserRepository构造
 *
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  private static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

  @Override public UserRepository get() {
    return new UserRepository();
  }

  public static Factory<UserRepository> create() {
    return INSTANCE;
  }
}
