/*
 * Creates PlayBackLiveRoomPresenter instances. Every get call builds a new presenter and runs the
 * members injector on it, so the repository is set before the presenter is handed out. No instance
 * is cached, so each call gives a separate presenter.
 */
package com.garvavan.edu.live.ui.playback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayBackLiveRoomPresenterFactory implements Factory<PlayBackLiveRoomPresenter> {
  private final MembersInjector<PlayBackLiveRoomPresenter> presenterMembersInjector;

  public PlayBackLiveRoomPresenterFactory(MembersInjector<PlayBackLiveRoomPresenter> presenterMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector surfaces later, in get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public PlayBackLiveRoomPresenter get() {
    return MembersInjectors.injectMembers(presenterMembersInjector, new PlayBackLiveRoomPresenter());
  }

  public static Factory<PlayBackLiveRoomPresenter> create(MembersInjector<PlayBackLiveRoomPresenter> presenterMembersInjector) {
    return new PlayBackLiveRoomPresenterFactory(presenterMembersInjector);
  }
}
