/*
 * Creates ChatPresenter instances. get and newPresenter both build a new presenter with its
 * no-argument constructor, run it through the members injector and return it.
 */
package com.garvavan.edu.live.ui.chat.live;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> membersInjector;

  public ChatPresenterFactory(MembersInjector<ChatPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChatPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ChatPresenter());
  }

  public static Factory<ChatPresenter> create(MembersInjector<ChatPresenter> membersInjector) {
    return new ChatPresenterFactory(membersInjector);
  }

  public ChatPresenter newPresenter() {
    // Same as get; every call yields a distinct presenter.
    return MembersInjectors.injectMembers(membersInjector, new ChatPresenter());
  }
}
