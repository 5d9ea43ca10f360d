/*
 * Writes a LiveRepository from its provider into CourseVideoLoader's repository field;
 * CourseVideoLoaderFactory applies it to every loader it builds.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVideoLoaderMembersInjector implements MembersInjector<CourseVideoLoader> {
  private final Provider<LiveRepository> repositoryProvider;

  public CourseVideoLoaderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CourseVideoLoader> create(
      Provider<LiveRepository> repositoryProvider) {
    return new CourseVideoLoaderMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CourseVideoLoader instance) {
    // Stops with an explicit NullPointerException before any provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider afresh rather than reusing an earlier result.
    instance.repository = repositoryProvider.get();
  }
}
