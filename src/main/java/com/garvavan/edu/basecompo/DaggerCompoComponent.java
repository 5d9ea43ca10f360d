/*
 * Wires the three providers behind CompoComponent from one CompoModule. Storage and UserSession
 * are wrapped in DoubleCheck, so each is created once per component and then reused. The session
 * factory receives the same scoped storage provider, so getCoreService and getStorage share one
 * Storage. The entry list is not wrapped and is rebuilt on each getCompoList call.
 */
package com.garvavan.edu.basecompo;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.edu.core.UserSession;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerCompoComponent implements CompoComponent {
  private Provider<Storage> storageProvider;

  private Provider<UserSession> coreProvider;

  private Provider<List<CompoEntry>> compoListProvider;

  private DaggerCompoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: storageProvider must be assigned before AccountCoreFactory.create runs, because
   * that factory keeps the provider reference it is given; swapping these lines would hand it a
   * null provider.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = DoubleCheck.provider(StorageFactory.create(builder.module));
    this.coreProvider = DoubleCheck.provider(AccountCoreFactory.create(builder.module, storageProvider));
    this.compoListProvider = CompoListFactory.create(builder.module);
  }

  @Override
  public UserSession getCoreService() {
    return coreProvider.get();
  }

  @Override
  public Storage getStorage() {
    return storageProvider.get();
  }

  @Override
  public List<CompoEntry> getCompoList() {
    return compoListProvider.get();
  }

  public static final class Builder {
    private CompoModule module;

    private Builder() {}

    /**
     * Building without a module fails here. compoModule must run first, and it rejects null.
     */
    public CompoComponent build() {
      if (module == null) {
        throw new IllegalStateException(CompoModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompoComponent(this);
    }

    public Builder compoModule(CompoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
