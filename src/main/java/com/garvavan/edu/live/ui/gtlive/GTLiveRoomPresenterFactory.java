/*
 * Creates GTLiveRoomPresenter instances. Each get call constructs a new presenter and runs the
 * members injector on it, so the repository field is set before the presenter is returned. Nothing
 * is cached, so each call yields a separate presenter.
 */
package com.garvavan.edu.live.ui.gtlive;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GTLiveRoomPresenterFactory implements Factory<GTLiveRoomPresenter> {
  private final MembersInjector<GTLiveRoomPresenter> presenterMembersInjector;

  public GTLiveRoomPresenterFactory(MembersInjector<GTLiveRoomPresenter> presenterMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector fails later, in get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public GTLiveRoomPresenter get() {
    return MembersInjectors.injectMembers(presenterMembersInjector, new GTLiveRoomPresenter());
  }

  public static Factory<GTLiveRoomPresenter> create(MembersInjector<GTLiveRoomPresenter> presenterMembersInjector) {
    return new GTLiveRoomPresenterFactory(presenterMembersInjector);
  }
}
