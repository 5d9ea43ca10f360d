/*
 * Supplies Storage by calling CompoModule.createStorage, which makes a new SharedStorage on every
 * get; DaggerCompoComponent wraps it in DoubleCheck so only one is kept. A null result raises a
 * NullPointerException.
 */
package com.garvavan.edu.basecompo;

import com.garvavan.arch.lib.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<Storage> {
  private final CompoModule module;

  public StorageFactory(CompoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Storage get() {
    return Preconditions.checkNotNull(module.createStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Storage> create(CompoModule module) {
    return new StorageFactory(module);
  }
}
