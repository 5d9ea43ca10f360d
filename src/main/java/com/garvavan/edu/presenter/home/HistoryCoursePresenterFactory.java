/*
 * Produces HistoryCoursePresenter objects by constructing each with no arguments and passing it to
 * the stored members injector before get() returns it.
 */
package com.garvavan.edu.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public  final class HistoryCoursePresenterFactory implements Factory<HistoryCoursePresenter> {
  private final MembersInjector<HistoryCoursePresenter>
      presenterProvider;

  public HistoryCoursePresenterFactory(MembersInjector<HistoryCoursePresenter>
       presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
 public HistoryCoursePresenter get() {
      // No instance is cached, so every get() call creates a fresh presenter.
      return MembersInjectors.injectMembers(
        presenterProvider, new HistoryCoursePresenter());
  }

  public static Factory<HistoryCoursePresenter> create(
       MembersInjector<HistoryCoursePresenter>
          presenterProvider) {
      return new HistoryCoursePresenterFactory(presenterProvider);
  }
}
