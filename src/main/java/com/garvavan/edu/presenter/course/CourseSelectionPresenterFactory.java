package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new CourseSelectionPresenter and injects it. setCourseData must still be
 * called before loading for courseNo to be sent.
 */
public final class CourseSelectionPresenterFactory implements Factory<CourseSelectionPresenter>
{
  private final MembersInjector<CourseSelectionPresenter> membersInjector;

  public CourseSelectionPresenterFactory(MembersInjector<CourseSelectionPresenter> membersInjector)
  {
    assert ((membersInjector != null));
    this.membersInjector = membersInjector; }

  @Override
public CourseSelectionPresenter get()
  {
    return MembersInjectors.injectMembers(this.membersInjector, new CourseSelectionPresenter());
  }

  public static Factory<CourseSelectionPresenter> create(MembersInjector<CourseSelectionPresenter> membersInjector)
  {
    return new com.garvavan.edu.presenter.course.CourseSelectionPresenterFactory(membersInjector);
  }
}
