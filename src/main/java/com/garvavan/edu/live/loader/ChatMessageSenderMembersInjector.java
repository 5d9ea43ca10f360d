/*
 * Sets ChatMessageSender's package-visible repository field from a LiveRepository provider;
 * ChatMessageSenderFactory applies it to each sender right after construction.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessageSenderMembersInjector implements MembersInjector<ChatMessageSender> {
  private final Provider<LiveRepository> repositoryProvider;

  public ChatMessageSenderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatMessageSender> create(
      Provider<LiveRepository> repositoryProvider) {
    return new ChatMessageSenderMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChatMessageSender instance) {
    // Rejects a null target with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, not cached here.
    instance.repository = repositoryProvider.get();
  }
}
