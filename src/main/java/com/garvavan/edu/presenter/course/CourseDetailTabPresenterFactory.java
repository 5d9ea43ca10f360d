/*
 * Supplies a new CourseDetailTabPresenter on each get call by constructing it with no arguments
 * and running the stored members injector over it before returning it.
 */
package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseDetailTabPresenterFactory implements Factory<CourseDetailTabPresenter>
{
  private final MembersInjector<CourseDetailTabPresenter> membersInjector;

  public CourseDetailTabPresenterFactory(MembersInjector<CourseDetailTabPresenter> membersInjector)
  {
    assert ((membersInjector != null));
    this.membersInjector = membersInjector; }

  @Override
public CourseDetailTabPresenter get()
  {
    // Injection finishes before the presenter is returned, so callers receive it with its session
    // field already set.
    return MembersInjectors.injectMembers(this.membersInjector, new CourseDetailTabPresenter());
  }

  public static Factory<CourseDetailTabPresenter> create(MembersInjector<CourseDetailTabPresenter> membersInjector)
  {
    return new com.garvavan.edu.presenter.course.CourseDetailTabPresenterFactory(membersInjector);
  }
}
