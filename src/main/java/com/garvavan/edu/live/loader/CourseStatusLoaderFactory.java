/*
 * Produces a CourseStatusLoader on each get() by calling its no-argument constructor and then
 * letting the members injector set the repository field that buildObservable reads.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseStatusLoaderFactory implements Factory<CourseStatusLoader> {
  private final MembersInjector<CourseStatusLoader> membersInjector;

  public CourseStatusLoaderFactory(MembersInjector<CourseStatusLoader> membersInjector) {
    // Evaluated only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CourseStatusLoader get() {
    return MembersInjectors.injectMembers(membersInjector, new CourseStatusLoader());
  }

  public static Factory<CourseStatusLoader> create(MembersInjector<CourseStatusLoader> membersInjector) {
    return new CourseStatusLoaderFactory(membersInjector);
  }
}
