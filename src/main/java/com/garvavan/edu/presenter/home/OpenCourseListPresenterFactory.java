package com.garvavan.edu.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. It builds OpenCourseListPresenter with the no-arg constructor, so its use cases
 * and session field come only from the members injector.
 */
public  final class OpenCourseListPresenterFactory implements Factory<OpenCourseListPresenter> {
  private final MembersInjector<OpenCourseListPresenter>
      presenterProvider;

  public OpenCourseListPresenterFactory(MembersInjector<OpenCourseListPresenter>
       presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
 public OpenCourseListPresenter get() {
      return MembersInjectors.injectMembers(
        presenterProvider, new OpenCourseListPresenter());
  }

  public static Factory<OpenCourseListPresenter> create(
       MembersInjector<OpenCourseListPresenter>
          presenterProvider) {
      return new OpenCourseListPresenterFactory(presenterProvider);
  }
}
