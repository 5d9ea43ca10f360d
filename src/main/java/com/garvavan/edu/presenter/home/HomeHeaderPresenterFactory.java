/*
 * Creates HomeHeaderPresenter objects in two steps. get() takes a recommended course list use case
 * and a banner use case from their providers and passes them to the presenter's constructor. It
 * then applies the members injector to the new presenter, so constructor and field injection are
 * combined for one instance.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.domain.HomeBannerUseCase;
import com.garvavan.edu.domain.HomeRecCourseListUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public  final class HomeHeaderPresenterFactory implements Factory<HomeHeaderPresenter> {
  private final MembersInjector<HomeHeaderPresenter>
      presenterProvider;
  private final Provider<HomeRecCourseListUseCase> recCourseListUseCaseProvider;
  private final Provider<HomeBannerUseCase> bannerUseCaseProvider;

  /**
   * Parameter order is the members injector, then the recommended course list provider, then the
   * banner provider. create() forwards its arguments in the same order.
   */
  public HomeHeaderPresenterFactory(MembersInjector<HomeHeaderPresenter>
      presenterProvider,Provider<HomeRecCourseListUseCase> recCourseListUseCaseProvider
      ,Provider<HomeBannerUseCase> bannerUseCaseProvider
                                    ) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert recCourseListUseCaseProvider != null;
    this.recCourseListUseCaseProvider = recCourseListUseCaseProvider;
    assert bannerUseCaseProvider != null;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
  }

  @Override
 public HomeHeaderPresenter get() {
      // The course list provider is queried before the banner provider, because Java evaluates
      // arguments left to right.
      return MembersInjectors.injectMembers(
        presenterProvider, new HomeHeaderPresenter(
              recCourseListUseCaseProvider.get(), bannerUseCaseProvider.get())
    );
  }

  public static Factory<HomeHeaderPresenter> create(
       MembersInjector<HomeHeaderPresenter>
          presenterProvider, Provider<HomeRecCourseListUseCase> recCourseListUseCase,
      Provider<HomeBannerUseCase> bannerUseCase) {
      return new HomeHeaderPresenterFactory(presenterProvider,recCourseListUseCase,bannerUseCase);
  }
}
