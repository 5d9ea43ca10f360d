package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RoomInfoLoader.repository, asking the provider again on every injection.
 */
public final class RoomInfoLoaderInjector implements MembersInjector {
  private final Provider<LiveRepository> repositoryProvider;

  public RoomInfoLoaderInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // This overload takes a raw object and casts it; a non-RoomInfoLoader argument throws
    // ClassCastException.
    injectMembers((RoomInfoLoader) instance);
  }

  public void injectMembers(RoomInfoLoader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<RoomInfoLoader> create(Provider<LiveRepository> repositoryProvider) {
    return new RoomInfoLoaderInjector(repositoryProvider);
  }
}
