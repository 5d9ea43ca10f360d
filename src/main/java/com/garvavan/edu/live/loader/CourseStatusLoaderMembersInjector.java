/*
 * Assigns a LiveRepository from its provider to CourseStatusLoader's repository field;
 * CourseStatusLoaderFactory applies it to each new loader.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseStatusLoaderMembersInjector implements MembersInjector<CourseStatusLoader> {
  private final Provider<LiveRepository> repositoryProvider;

  public CourseStatusLoaderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CourseStatusLoader> create(
      Provider<LiveRepository> repositoryProvider) {
    return new CourseStatusLoaderMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CourseStatusLoader instance) {
    // A null target fails fast with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so nothing is cached between loaders.
    instance.repository = repositoryProvider.get();
  }
}
