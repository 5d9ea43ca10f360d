/*
 * Creates ExpAreaListPresenter objects, which need two use cases at construction time. get() first
 * pulls a banner use case and a course use case from their providers and passes them to the
 * constructor. It then runs the members injector on the new presenter, so field injection happens
 * after constructor injection.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.domain.ExpBannerUseCase;
import com.garvavan.edu.domain.ExpCourseUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public  final class ExpAreaListPresenterFactory implements Factory<ExpAreaListPresenter> {
  private final MembersInjector<ExpAreaListPresenter>
      presenterProvider;
  private final Provider<ExpBannerUseCase> bannerUseCaseProvider;
  private final Provider<ExpCourseUseCase> courseUseCaseProvider;

  public ExpAreaListPresenterFactory(MembersInjector<ExpAreaListPresenter>
      presenterProvider,Provider<ExpBannerUseCase> bannerUseCaseProvider,Provider<ExpCourseUseCase> courseUseCaseProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert bannerUseCaseProvider != null;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    assert courseUseCaseProvider != null;
    this.courseUseCaseProvider = courseUseCaseProvider;

  }

  @Override
 public ExpAreaListPresenter get() {
      // The providers are queried in argument order, banner before course. Every get() call
      // queries both again, so each presenter gets whatever the providers return for that call.
      return MembersInjectors.injectMembers(
        presenterProvider, new ExpAreaListPresenter(bannerUseCaseProvider.get(), courseUseCaseProvider.get()));
  }

  public static Factory<ExpAreaListPresenter> create(
       MembersInjector<ExpAreaListPresenter>
          presenterProvider,
      Provider<ExpBannerUseCase> bannerUseCaseProvider,
      Provider<ExpCourseUseCase> courseUseCaseProvider) {
      return new ExpAreaListPresenterFactory(presenterProvider,bannerUseCaseProvider,courseUseCaseProvider);
  }
}
