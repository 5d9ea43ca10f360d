/*
 * Supplies CourseVideoPresenter instances: each get builds a new presenter with its no-argument
 * constructor and runs the stored MembersInjector over it before returning it, so no instance is
 * cached or reused.
 */
package com.garvavan.edu.presenter.course;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseVideoPresenterFactory implements Factory<CourseVideoPresenter> {
  private final MembersInjector<CourseVideoPresenter> presenterProvider;

  public CourseVideoPresenterFactory(MembersInjector<CourseVideoPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CourseVideoPresenter get() {  
    return createPresenter();
  }

  public CourseVideoPresenter createPresenter() {
    return MembersInjectors.injectMembers(presenterProvider, new CourseVideoPresenter());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<CourseVideoPresenter> create(MembersInjector<CourseVideoPresenter> presenterProvider) {  
    return new CourseVideoPresenterFactory(presenterProvider);
  }
}
