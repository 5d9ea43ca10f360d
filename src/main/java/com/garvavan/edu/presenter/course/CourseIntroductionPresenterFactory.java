/*
 * Supplies a new CourseIntroductionPresenter on each get call by constructing it with no arguments
 * and letting the stored members injector set its session and add-course use case before it is
 * returned.
 */
package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseIntroductionPresenterFactory implements Factory<CourseIntroductionPresenter>
{
  private final MembersInjector<CourseIntroductionPresenter> membersInjector;

  public CourseIntroductionPresenterFactory(MembersInjector<CourseIntroductionPresenter> membersInjector)
  {
    assert ((membersInjector != null));
    this.membersInjector = membersInjector; }

  @Override
public CourseIntroductionPresenter get()
  {
    // Construction and injection happen together here, so the presenter is never handed out before
    // its fields are set.
    return MembersInjectors.injectMembers(this.membersInjector, new CourseIntroductionPresenter());
  }

  public static Factory<CourseIntroductionPresenter> create(MembersInjector<CourseIntroductionPresenter> membersInjector)
  {
    return new com.garvavan.edu.presenter.course.CourseIntroductionPresenterFactory(membersInjector);
  }
}
