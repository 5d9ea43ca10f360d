/*
 * Supplies LiveRoomRepository for Dagger: each get() builds a new repository with the no-argument
 * constructor and passes it through the members injector, which sets userManager before it is
 * returned.
 */
package com.garvavan.edu.live.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveRoomRepositoryFactory implements Factory<LiveRoomRepository> {
  private final MembersInjector<LiveRoomRepository> injector;

  public LiveRoomRepositoryFactory(MembersInjector<LiveRoomRepository> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public LiveRoomRepository get() {
    return MembersInjectors.injectMembers(injector, new LiveRoomRepository());
  }

  public static Factory<LiveRoomRepository> create(MembersInjector<LiveRoomRepository> injector) {
    return new LiveRoomRepositoryFactory(injector);
  }
}
