/*
 * Creates a TeacherDetailLoader on each get() through its no-argument constructor, then runs the
 * members injector so its repository field is set before use.
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeacherDetailLoaderFactory implements Factory<TeacherDetailLoader> {
  private final MembersInjector<TeacherDetailLoader> membersInjector;

  public TeacherDetailLoaderFactory(MembersInjector<TeacherDetailLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TeacherDetailLoader get() {
    // injectMembers hands back the instance it injected.
    return MembersInjectors.injectMembers(membersInjector, new TeacherDetailLoader());
  }

  public static Factory<TeacherDetailLoader> create(MembersInjector<TeacherDetailLoader> membersInjector) {
    return new TeacherDetailLoaderFactory(membersInjector);
  }
}
