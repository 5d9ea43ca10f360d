/*
 * Copies a LiveRepository from its provider into RoomInfoLoader's repository field;
 * RoomInfoLoaderFactory applies it to each new loader.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomInfoLoaderMembersInjector implements MembersInjector<RoomInfoLoader> {
  private final Provider<LiveRepository> repositoryProvider;

  public RoomInfoLoaderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RoomInfoLoader> create(
      Provider<LiveRepository> repositoryProvider) {
    return new RoomInfoLoaderMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RoomInfoLoader instance) {
    // Throws with an explicit message when given no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup per injection, with no caching here.
    instance.repository = repositoryProvider.get();
  }
}
