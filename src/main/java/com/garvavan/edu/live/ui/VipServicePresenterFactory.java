/*
 * Returns a new VipServicePresenter on each get(). It creates the presenter with its no-argument
 * constructor and passes it through the stored members injector, so its injected fields are set
 * before it is returned.
 */
package com.garvavan.edu.live.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VipServicePresenterFactory implements Factory<VipServicePresenter> {
  private final MembersInjector<VipServicePresenter> presenterInjector;

  public VipServicePresenterFactory(MembersInjector<VipServicePresenter> presenterInjector) {
    // The assert checks the injector only when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
  }

  @Override
  public VipServicePresenter get() {
    return newInstance();
  }

  public VipServicePresenter newInstance() {
    return MembersInjectors.injectMembers(presenterInjector, new VipServicePresenter());
  }

  public static Factory<VipServicePresenter> create(
      MembersInjector<VipServicePresenter> presenterInjector) {
    return new VipServicePresenterFactory(presenterInjector);
  }
}
