/*
 * Produces a new VIPAreaPresenter on each get by building it with the no-argument constructor and
 * running the stored MembersInjector over it, so callers receive an injected instance and never a
 * cached one.
 */
package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VIPAreaPresenterFactory implements Factory<VIPAreaPresenter> {
  private final MembersInjector<VIPAreaPresenter> presenterProvider;

  /**
   * The assert is active only when JVM assertions are enabled.
   */
  public VIPAreaPresenterFactory(MembersInjector<VIPAreaPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VIPAreaPresenter get() {  
    return createPresenter();
  }

  public VIPAreaPresenter createPresenter() {
    return MembersInjectors.injectMembers(presenterProvider, new VIPAreaPresenter());
  }

  public static Factory<VIPAreaPresenter> create(MembersInjector<VIPAreaPresenter> presenterProvider) {  
    return new VIPAreaPresenterFactory(presenterProvider);
  }
}
