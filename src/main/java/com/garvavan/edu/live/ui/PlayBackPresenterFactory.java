/*
 * Returns a new PlayBackPresenter on each get(). It creates the presenter with its no-argument
 * constructor and passes it through the stored members injector, so its fields are set on return.
 */
package com.garvavan.edu.live.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayBackPresenterFactory implements Factory<PlayBackPresenter> {
  private final MembersInjector<PlayBackPresenter> presenterInjector;

  public PlayBackPresenterFactory(MembersInjector<PlayBackPresenter> presenterInjector) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
  }

  @Override
  public PlayBackPresenter get() {
    return newInstance();
  }

  public PlayBackPresenter newInstance() {
    // The injected instance is the same object that is returned.
    return MembersInjectors.injectMembers(presenterInjector, new PlayBackPresenter());
  }

  public static Factory<PlayBackPresenter> create(
      MembersInjector<PlayBackPresenter> presenterInjector) {
    return new PlayBackPresenterFactory(presenterInjector);
  }
}
