/*
 * Builds OpenCourseListView instances for Dagger, injecting their members through the given
 * MembersInjector. Both get and newInstance create a fresh, injected object on every call, and
 * nothing is cached.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OpenCourseListViewFactory implements Factory {
  private final MembersInjector<OpenCourseListView> membersInjector;

  public OpenCourseListViewFactory(MembersInjector<OpenCourseListView> membersInjector) {
    // The assert runs only when assertions are enabled; otherwise a null injector is stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public OpenCourseListView newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new OpenCourseListView());
  }

  public static Factory<OpenCourseListView> create(MembersInjector<OpenCourseListView> membersInjector) {
    return new OpenCourseListViewFactory(membersInjector);
  }
}
