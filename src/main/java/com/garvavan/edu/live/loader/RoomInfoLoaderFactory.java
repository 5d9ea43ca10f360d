/*
 * Builds a RoomInfoLoader on each get() with its empty constructor, then lets the members injector
 * set its repository before returning it.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoomInfoLoaderFactory implements Factory<RoomInfoLoader> {
  private final MembersInjector<RoomInfoLoader> membersInjector;

  public RoomInfoLoaderFactory(MembersInjector<RoomInfoLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RoomInfoLoader get() {
    // The same instance comes back after injection.
    return MembersInjectors.injectMembers(membersInjector, new RoomInfoLoader());
  }

  public static Factory<RoomInfoLoader> create(MembersInjector<RoomInfoLoader> membersInjector) {
    return new RoomInfoLoaderFactory(membersInjector);
  }
}
