/*
 * Builds ChatHistoryLoader with no constructor arguments and depends on member injection to set
 * its repository, which every interval tick of buildObservable reads.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() or newInstance() call builds a new ChatHistoryLoader and injects its fields before
 * returning it.
 */
public final class ChatHistoryLoaderFactory implements Factory {
  private final MembersInjector<ChatHistoryLoader> membersInjector;

  public ChatHistoryLoaderFactory(MembersInjector<ChatHistoryLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Returns the loader typed, unlike get(), which yields Object.
   */
  public ChatHistoryLoader newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new ChatHistoryLoader());
  }

  public static Factory<ChatHistoryLoader> create(MembersInjector<ChatHistoryLoader> membersInjector) {
    return new ChatHistoryLoaderFactory(membersInjector);
  }
}
