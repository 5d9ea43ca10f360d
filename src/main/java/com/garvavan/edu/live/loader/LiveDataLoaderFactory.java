/*
 * Builds a CourseStatusView on each get() with its no-argument constructor, then applies the
 * members injector before returning it.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveDataLoaderFactory implements Factory<CourseStatusView> {
  private final MembersInjector<CourseStatusView> membersInjector;

  public LiveDataLoaderFactory(MembersInjector<CourseStatusView> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CourseStatusView get() {
    // injectMembers returns the same instance after injection, so construction and injection read
    // as one expression.
    return MembersInjectors.injectMembers(membersInjector, new CourseStatusView());
  }

  public static Factory<CourseStatusView> create(MembersInjector<CourseStatusView> membersInjector) {
    return new LiveDataLoaderFactory(membersInjector);
  }
}
