/*
 * Builds a new ChatMessageSender on each get(): the constructor receives a UserSession from its
 * provider, then the members injector fills the repository field before the instance is returned.
 * Both steps matter, because buildObservable uses the session as well as the repository.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatMessageSenderFactory implements Factory<ChatMessageSender> {
  private final MembersInjector<ChatMessageSender> membersInjector;

  private final Provider<UserSession> userSessionProvider;

  public ChatMessageSenderFactory(MembersInjector<ChatMessageSender> membersInjector,
      Provider<UserSession> userSessionProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ChatMessageSender get() {
    return MembersInjectors.injectMembers(membersInjector, new ChatMessageSender(userSessionProvider.get()));
  }

  public static Factory<ChatMessageSender> create(MembersInjector<ChatMessageSender> membersInjector,
      Provider<UserSession> userSessionProvider) {
    return new ChatMessageSenderFactory(membersInjector, userSessionProvider);
  }
}
