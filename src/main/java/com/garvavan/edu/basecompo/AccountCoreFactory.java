/*
 * Supplies the component's UserSession: each get call takes a Storage from the injected provider,
 * passes it to CompoModule.createAccountCore, and turns a null result into a NullPointerException.
 */
package com.garvavan.edu.basecompo;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.core.UserSession;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCoreFactory implements Factory<UserSession> {
  private final CompoModule module;

  private final Provider<Storage> storageProvider;

  public AccountCoreFactory(CompoModule module, Provider<Storage> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public UserSession get() {
    // Storage is fetched on every call, but DaggerCompoComponent passes in a DoubleCheck provider,
    // so it is the same Storage instance each time.
    return Preconditions.checkNotNull(module.createAccountCore(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSession> create(CompoModule module, Provider<Storage> storageProvider) {
    return new AccountCoreFactory(module, storageProvider);
  }
}
