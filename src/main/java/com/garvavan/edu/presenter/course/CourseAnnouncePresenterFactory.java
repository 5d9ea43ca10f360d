/*
 * Supplies CourseAnnouncePresenter instances to Dagger: each get call builds a new presenter with
 * its no-argument constructor and hands it to the stored members injector, which fills its fields
 * before it is returned.
 */
package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseAnnouncePresenterFactory implements Factory<CourseAnnouncePresenter>
{
  private final MembersInjector<CourseAnnouncePresenter> membersInjector;

  public CourseAnnouncePresenterFactory(MembersInjector<CourseAnnouncePresenter> membersInjector)
  {
    assert ((membersInjector != null));
    this.membersInjector = membersInjector; }

  @Override
public CourseAnnouncePresenter get()
  {
    // Each call returns a fresh presenter, and no instance is kept by this factory.
    return MembersInjectors.injectMembers(this.membersInjector, new CourseAnnouncePresenter());
  }

  public static Factory<CourseAnnouncePresenter> create(MembersInjector<CourseAnnouncePresenter> membersInjector)
  {
    return new com.garvavan.edu.presenter.course.CourseAnnouncePresenterFactory(membersInjector);
  }
}
