/*
 * Supplies a LiveRepository on each get() by pulling a LiveRoomRepository from its provider and
 * passing it through LiveModule.provideLiveRepository. Nothing is cached here, so whether callers
 * share one repository depends on the wrapped provider.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.api.LiveRoomRepository;
import com.garvavan.edu.live.loader.LiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveRepositoryProvider implements Factory<LiveRepository> {
  private final LiveModule module;

  private final Provider<LiveRoomRepository> repositoryProvider;

  public LiveRepositoryProvider(LiveModule module,
      Provider<LiveRoomRepository> repositoryProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveRepository get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideLiveRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveRepository> create(LiveModule module,
      Provider<LiveRoomRepository> repositoryProvider) {
    return new LiveRepositoryProvider(module, repositoryProvider);
  }
}
