/*
 * Dagger factory for ChatPresenter: each get() constructs a new presenter with the no-argument
 * constructor and runs the members injector on it, so the repository is set before the presenter
 * is returned.
 */
package com.garvavan.edu.live.ui.chat.playback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> provider;

  @Override
  public ChatPresenter get() {
    return createPresenter();
  }

  public ChatPresenterFactory(MembersInjector<ChatPresenter> membersInjector) {
    assert membersInjector != null;
    provider = membersInjector;
  }
  
  public ChatPresenter createPresenter() {
    return MembersInjectors.injectMembers(provider, new ChatPresenter());
  }
  
  public static Factory<ChatPresenter> create(MembersInjector<ChatPresenter> membersInjector) {
    return new ChatPresenterFactory(membersInjector);
  }
}
