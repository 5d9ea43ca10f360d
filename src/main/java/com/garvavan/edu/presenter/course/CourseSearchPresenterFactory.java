/*
 * Supplies a new CourseSearchPresenter on each get call by constructing it with no arguments and
 * running the stored members injector over it before returning it.
 */
package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseSearchPresenterFactory implements Factory<CourseSearchPresenter>
{
  private final MembersInjector<CourseSearchPresenter> membersInjector;

  public CourseSearchPresenterFactory(MembersInjector<CourseSearchPresenter> membersInjector)
  {
    assert ((membersInjector != null));
    this.membersInjector = membersInjector; }

  @Override
public CourseSearchPresenter get()
  {
    // The presenter is injected before it is returned, so its use case and session fields are set
    // on arrival.
    return MembersInjectors.injectMembers(this.membersInjector, new CourseSearchPresenter());
  }

  public static Factory<CourseSearchPresenter> create(MembersInjector<CourseSearchPresenter> membersInjector)
  {
    return new com.garvavan.edu.presenter.course.CourseSearchPresenterFactory(membersInjector);
  }
}
