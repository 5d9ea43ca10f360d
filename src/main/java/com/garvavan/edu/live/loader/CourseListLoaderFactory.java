/*
 * Creates a CourseListLoader on each get(): the repository goes into the constructor, then the
 * members injector runs on the new instance before it is returned.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseListLoaderFactory implements Factory<CourseListLoader> {
  private final MembersInjector<CourseListLoader> membersInjector;

  private final Provider<LiveRepository> liveRepositoryProvider;

  public CourseListLoaderFactory(MembersInjector<CourseListLoader> membersInjector,
      Provider<LiveRepository> liveRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert liveRepositoryProvider != null;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public CourseListLoader get() {
    // MembersInjectors.injectMembers applies the injector and hands back the same instance, so
    // construction and injection form one expression.
    return MembersInjectors.injectMembers(membersInjector, new CourseListLoader(liveRepositoryProvider.get()));
  }

  public static Factory<CourseListLoader> create(MembersInjector<CourseListLoader> membersInjector,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new CourseListLoaderFactory(membersInjector, liveRepositoryProvider);
  }
}
