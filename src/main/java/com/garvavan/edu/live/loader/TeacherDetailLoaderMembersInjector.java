/*
 * Assigns a LiveRepository from its provider to TeacherDetailLoader's repository field;
 * TeacherDetailLoaderFactory applies it to every loader it creates.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherDetailLoaderMembersInjector implements MembersInjector<TeacherDetailLoader> {
  private final Provider<LiveRepository> repositoryProvider;

  public TeacherDetailLoaderMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TeacherDetailLoader> create(
      Provider<LiveRepository> repositoryProvider) {
    return new TeacherDetailLoaderMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TeacherDetailLoader instance) {
    // A null target fails at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on every injection rather than once.
    instance.repository = repositoryProvider.get();
  }
}
