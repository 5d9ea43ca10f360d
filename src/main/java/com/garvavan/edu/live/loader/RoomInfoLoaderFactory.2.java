package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() or newInstance() call builds a new RoomInfoLoader and injects its fields before
 * returning it.
 */
public final class RoomInfoLoaderFactory implements Factory {
  private final MembersInjector<RoomInfoLoader> membersInjector;

  public RoomInfoLoaderFactory(MembersInjector<RoomInfoLoader> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public RoomInfoLoader newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new RoomInfoLoader());
  }

  public static Factory<RoomInfoLoader> create(MembersInjector<RoomInfoLoader> membersInjector) {
    return new RoomInfoLoaderFactory(membersInjector);
  }
}
