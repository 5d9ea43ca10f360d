/*
 * Dagger factory whose get() constructs a SplashPresenter and injects its use case and session
 * fields through the stored MembersInjector. Each call returns a new presenter.
 */
package com.garvavan.edu.presenter.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
  }

  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
    return new SplashPresenterFactory(membersInjector);
  }
}
