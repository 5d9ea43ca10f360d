/*
 * Produces a new LiveTabPagePresenter for each get() call. It constructs the presenter directly
 * and passes it through the stored members injector, so its injected fields are filled before the
 * caller sees it.
 */
package com.garvavan.edu.live.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveTabPagePresenterFactory implements Factory<LiveTabPagePresenter> {
  private final MembersInjector<LiveTabPagePresenter> presenterInjector;

  public LiveTabPagePresenterFactory(MembersInjector<LiveTabPagePresenter> presenterInjector) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
  }

  @Override
  public LiveTabPagePresenter get() {
    return newInstance();
  }

  public LiveTabPagePresenter newInstance() {
    // The fresh presenter is injected and then returned as the same object.
    return MembersInjectors.injectMembers(presenterInjector, new LiveTabPagePresenter());
  }

  public static Factory<LiveTabPagePresenter> create(
      MembersInjector<LiveTabPagePresenter> presenterInjector) {
    return new LiveTabPagePresenterFactory(presenterInjector);
  }
}
