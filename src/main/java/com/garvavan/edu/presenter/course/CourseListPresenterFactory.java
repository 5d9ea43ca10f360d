/*
 * Supplies a new CourseListPresetner, as the type is spelled, on each get call: it constructs the
 * presenter with no arguments and runs the stored members injector over it before returning it.
 */
package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseListPresenterFactory implements Factory<CourseListPresetner>
{
  private final MembersInjector<CourseListPresetner> membersInjector;

  public CourseListPresenterFactory(MembersInjector<CourseListPresetner> membersInjector)
  {
    assert ((membersInjector != null));
    this.membersInjector = membersInjector; }

  @Override
public CourseListPresetner get()
  {
    return MembersInjectors.injectMembers(this.membersInjector, new CourseListPresetner());
  }

  public static Factory<CourseListPresetner> create(MembersInjector<CourseListPresetner> membersInjector)
  {
    return new com.garvavan.edu.presenter.course.CourseListPresenterFactory(membersInjector);
  }
}
