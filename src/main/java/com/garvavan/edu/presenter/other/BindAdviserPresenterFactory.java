/*
 * Dagger factory whose get() builds a BindAdviserPresenter with its no-argument constructor and
 * then fills its @Inject fields through the given MembersInjector. Each call therefore returns a
 * new, injected presenter.
 */
package com.garvavan.edu.presenter.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindAdviserPresenterFactory implements Factory<BindAdviserPresenter> {
  private final MembersInjector<BindAdviserPresenter> membersInjector;

  public BindAdviserPresenterFactory(MembersInjector<BindAdviserPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BindAdviserPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BindAdviserPresenter());
  }

  public static Factory<BindAdviserPresenter> create(MembersInjector<BindAdviserPresenter> membersInjector) {
    return new BindAdviserPresenterFactory(membersInjector);
  }
}
