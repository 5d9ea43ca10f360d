/*
 * Sets the repository field of OpenCourseListView from a Provider, asking it for a repository on
 * every injection.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCourseListViewMembersInjector implements MembersInjector {
  private final Provider<LiveRepository> repositoryProvider;

  public OpenCourseListViewMembersInjector(Provider<LiveRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the argument, so an instance of any other type throws ClassCastException.
    injectMembers((OpenCourseListView) instance);
  }

  public void injectMembers(OpenCourseListView instance) {
    // A null instance throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<OpenCourseListView> create(Provider<LiveRepository> repositoryProvider) {
    return new OpenCourseListViewMembersInjector(repositoryProvider);
  }
}
