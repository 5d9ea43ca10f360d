/*
 * Sets VideoDetailLoader's repository field from a LiveRepository provider;
 * VideoDetailLoaderFactory applies it to each loader right after construction.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailLoaderMembersInjector implements MembersInjector<VideoDetailLoader> {
  private final Provider<LiveRepository> repositoryProvider;

  public VideoDetailLoaderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoDetailLoader> create(
      Provider<LiveRepository> repositoryProvider) {
    return new VideoDetailLoaderMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VideoDetailLoader instance) {
    // A null target is refused with an explicit message before any lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so nothing is cached here.
    instance.repository = repositoryProvider.get();
  }
}
