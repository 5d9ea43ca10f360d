/*
 * Creates a CourseVideoLoader on each get() with its empty constructor, then runs the members
 * injector so the repository field is set before use.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseVideoLoaderFactory implements Factory<CourseVideoLoader> {
  private final MembersInjector<CourseVideoLoader> membersInjector;

  public CourseVideoLoaderFactory(MembersInjector<CourseVideoLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CourseVideoLoader get() {
    // injectMembers returns the instance it injected, so this is the fully wired loader.
    return MembersInjectors.injectMembers(membersInjector, new CourseVideoLoader());
  }

  public static Factory<CourseVideoLoader> create(MembersInjector<CourseVideoLoader> membersInjector) {
    return new CourseVideoLoaderFactory(membersInjector);
  }
}
