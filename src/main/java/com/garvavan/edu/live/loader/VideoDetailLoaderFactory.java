/*
 * Builds a VideoDetailLoader on each get() with its empty constructor and then applies the members
 * injector so the repository is set.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoDetailLoaderFactory implements Factory<VideoDetailLoader> {
  private final MembersInjector<VideoDetailLoader> membersInjector;

  public VideoDetailLoaderFactory(MembersInjector<VideoDetailLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoDetailLoader get() {
    // Construction and injection happen in one expression, returning the wired loader.
    return MembersInjectors.injectMembers(membersInjector, new VideoDetailLoader());
  }

  public static Factory<VideoDetailLoader> create(MembersInjector<VideoDetailLoader> membersInjector) {
    return new VideoDetailLoaderFactory(membersInjector);
  }
}
