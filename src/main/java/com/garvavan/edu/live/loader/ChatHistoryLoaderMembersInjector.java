package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChatHistoryLoader.repository, asking the provider again on every injection.
 */
public final class ChatHistoryLoaderMembersInjector implements MembersInjector {
  private final Provider<LiveRepository> repositoryProvider;

  public ChatHistoryLoaderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // This overload takes a raw object and casts it; a non-ChatHistoryLoader argument throws
    // ClassCastException.
    injectMembers((ChatHistoryLoader) instance);
  }

  public void injectMembers(ChatHistoryLoader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<ChatHistoryLoader> create(Provider<LiveRepository> repositoryProvider) {
    return new ChatHistoryLoaderMembersInjector(repositoryProvider);
  }
}
