/*
 * Supplies ActivePresenter objects: each get() builds a new presenter with its no-argument
 * constructor and runs the stored members injector on it, so the caller receives a presenter whose
 * fields are already set.
 */
package com.garvavan.edu.live.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivePresenterFactory implements Factory<ActivePresenter> {
  private final MembersInjector<ActivePresenter> presenterInjector;

  public ActivePresenterFactory(MembersInjector<ActivePresenter> presenterInjector) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
  }

  @Override
  public ActivePresenter get() {
    return newInstance();
  }

  public ActivePresenter newInstance() {
    // injectMembers returns the same instance it was handed.
    return MembersInjectors.injectMembers(presenterInjector, new ActivePresenter());
  }

  public static Factory<ActivePresenter> create(MembersInjector<ActivePresenter> presenterInjector) {
    return new ActivePresenterFactory(presenterInjector);
  }
}
