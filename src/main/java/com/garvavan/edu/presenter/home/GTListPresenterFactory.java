/*
 * Creates GTListPresenter objects whose constructor takes a GTCourseUseCase. get() fetches that
 * use case from its provider, constructs the presenter with it, then applies the members injector
 * before returning the presenter.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.domain.GTCourseUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public  final class GTListPresenterFactory implements Factory<GTListPresenter> {
  private final MembersInjector<GTListPresenter>
      presenterProvider;
  private final Provider<GTCourseUseCase> gtCourseUseCaseProvider;

  /**
   * Both providers are checked only by assert statements, which are skipped unless assertions are
   * enabled at run time.
   */
  public GTListPresenterFactory(MembersInjector<GTListPresenter>
      presenterProvider,Provider<GTCourseUseCase> gtCourseUseCaseProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert gtCourseUseCaseProvider != null;
    this.gtCourseUseCaseProvider = gtCourseUseCaseProvider;

  }

  @Override
 public GTListPresenter get() {
      // A new presenter is built on every get().
      return MembersInjectors.injectMembers(
        presenterProvider, new GTListPresenter(gtCourseUseCaseProvider.get()));
  }

  public static Factory<GTListPresenter> create(
       MembersInjector<GTListPresenter>
          presenterProvider,
      Provider<GTCourseUseCase> gtCourseUseCaseProvider) {
      return new GTListPresenterFactory(presenterProvider,gtCourseUseCaseProvider);
  }
}
