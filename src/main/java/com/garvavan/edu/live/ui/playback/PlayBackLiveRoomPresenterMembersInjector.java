/*
 * Sets the LivePresenter repository on a PlayBackLiveRoomPresenter, asking repositoryProvider for
 * a value on every call. PlayBackLiveRoomPresenterFactory runs it on each presenter right after
 * construction.
 */
package com.garvavan.edu.live.ui.playback;

import com.garvavan.edu.live.loader.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayBackLiveRoomPresenterMembersInjector implements MembersInjector<PlayBackLiveRoomPresenter> {
  private final Provider<LivePresenter> repositoryProvider;

  public PlayBackLiveRoomPresenterMembersInjector(Provider<LivePresenter> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlayBackLiveRoomPresenter> create(Provider<LivePresenter> repositoryProvider) {
    return new PlayBackLiveRoomPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlayBackLiveRoomPresenter instance) {
    // A null target is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
