/*
 * Fills the userManager field of a LiveRoomRepository from a Provider of UserSession;
 * LiveRoomRepositoryFactory runs it on every new instance.
 */
package com.garvavan.edu.live.api;

import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomRepositoryMembersInjector implements MembersInjector<LiveRoomRepository> {
  private final Provider<UserSession> userManagerProvider;

  public LiveRoomRepositoryMembersInjector(Provider<UserSession> userManagerProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(LiveRoomRepository instance) {
    // A null instance is rejected at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so whether repositories share one session depends
    // on its scope.
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<LiveRoomRepository> create(Provider<UserSession> userManagerProvider) {
    return new LiveRoomRepositoryMembersInjector(userManagerProvider);
  }
}
