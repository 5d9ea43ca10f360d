/*
 * Supplies HomeListUseCase instances for dependency injection. get builds a new instance from the
 * four providers' current values, then runs the members injector on it before returning it. The
 * constructor stores the injector and the providers and checks each for null, but only when Java
 * assertions are enabled. create is a static shortcut to the same constructor. Each get call asks
 * every provider again, so whether the four sources are shared between instances depends on those
 * providers.
 */
package com.garvavan.edu.domain;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeListUseCase_Factory implements Factory<HomeListUseCase> {
  private final MembersInjector<HomeListUseCase> homeListUseCaseMembersInjector;
  private final Provider<HomeArticleListUseCase> articlesListUseCaseProvider;
  private final Provider<HomeRankListUseCase> homeRankListUseCaseProvider;
  private final Provider<HomeTeachCourseListUseCase> teachCourseListUseCaseProvider;
  private final Provider<HomePointsUseCase> homePointsUseCaseProvider;

  public HomeListUseCase_Factory(
      MembersInjector<HomeListUseCase> homeListUseCaseMembersInjector,
      Provider<HomeArticleListUseCase> articlesListUseCaseProvider,
      Provider<HomeRankListUseCase> homeRankListUseCaseProvider,
      Provider<HomeTeachCourseListUseCase> teachCourseListUseCaseProvider,
      Provider<HomePointsUseCase> homePointsUseCaseProvider) {
    assert homeListUseCaseMembersInjector != null;
    this.homeListUseCaseMembersInjector = homeListUseCaseMembersInjector;
    assert articlesListUseCaseProvider != null;
    this.articlesListUseCaseProvider = articlesListUseCaseProvider;
    assert homeRankListUseCaseProvider != null;
    this.homeRankListUseCaseProvider = homeRankListUseCaseProvider;
    assert teachCourseListUseCaseProvider != null;
    this.teachCourseListUseCaseProvider = teachCourseListUseCaseProvider;
    assert homePointsUseCaseProvider != null;
    this.homePointsUseCaseProvider = homePointsUseCaseProvider;
  }

  @Override
  public HomeListUseCase get() {
    // Members are injected only after the constructor has run, so the constructor cannot rely on
    // any injected field.
    return MembersInjectors.injectMembers(
        homeListUseCaseMembersInjector,
        new HomeListUseCase(
            articlesListUseCaseProvider.get(),
            homeRankListUseCaseProvider.get(),
            teachCourseListUseCaseProvider.get(),
            homePointsUseCaseProvider.get()));
  }

  public static Factory<HomeListUseCase> create(
      MembersInjector<HomeListUseCase> homeListUseCaseMembersInjector,
      Provider<HomeArticleListUseCase> articlesListUseCaseProvider,
      Provider<HomeRankListUseCase> homeRankListUseCaseProvider,
      Provider<HomeTeachCourseListUseCase> teachCourseListUseCaseProvider,
      Provider<HomePointsUseCase> homePointsUseCaseProvider) {
    return new HomeListUseCase_Factory(
        homeListUseCaseMembersInjector,
        articlesListUseCaseProvider,
        homeRankListUseCaseProvider,
        teachCourseListUseCaseProvider,
        homePointsUseCaseProvider);
  }
}
