/*
 * Creates a LivePresenter on each get() through its no-argument constructor, then runs the members
 * injector so its five loader fields are set.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LivePresenterFactory implements Factory<LivePresenter> {
  private final MembersInjector<LivePresenter> membersInjector;

  public LivePresenterFactory(MembersInjector<LivePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LivePresenter get() {
    // The injected instance itself is returned, ready for load().
    return MembersInjectors.injectMembers(membersInjector, new LivePresenter());
  }

  public static Factory<LivePresenter> create(MembersInjector<LivePresenter> membersInjector) {
    return new LivePresenterFactory(membersInjector);
  }
}
