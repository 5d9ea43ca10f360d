/*
 * Fills the repository field of a CourseStatusView from a LiveRepository provider, with one
 * provider lookup per injection.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDataLoaderMembersInjector implements MembersInjector<CourseStatusView> {
  private final Provider<LiveRepository> repositoryProvider;

  public LiveDataLoaderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CourseStatusView> create(
      Provider<LiveRepository> repositoryProvider) {
    return new LiveDataLoaderMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CourseStatusView instance) {
    // A null target gets an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible, which lets this class assign it directly.
    instance.repository = repositoryProvider.get();
  }
}
