/*
 * On every get() call a new HistoryCourseUseCase is constructed with the provider's current
 * repository, after which the members injector fills its injected members and the same instance is
 * returned. Nothing is kept between calls.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies HistoryCourseUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_HistoryCourseUseCase_Factory implements Factory<HomeDataUseCase.HistoryCourseUseCase> {
  /**
   * Used on each instance only once its constructor has run.
   */
  private final MembersInjector<HomeDataUseCase.HistoryCourseUseCase> historyCourseUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_HistoryCourseUseCase_Factory(
      MembersInjector<HomeDataUseCase.HistoryCourseUseCase> historyCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Only checked with assertions enabled; otherwise null arguments are stored and get() fails
    // later with NullPointerException.
    assert historyCourseUseCaseMembersInjector != null;
    this.historyCourseUseCaseMembersInjector = historyCourseUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.HistoryCourseUseCase get() {
    return MembersInjectors.injectMembers(
        historyCourseUseCaseMembersInjector,
        new HomeDataUseCase.HistoryCourseUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static entry point that forwards to the constructor.
   */
  public static Factory<HomeDataUseCase.HistoryCourseUseCase> create(
      MembersInjector<HomeDataUseCase.HistoryCourseUseCase> historyCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_HistoryCourseUseCase_Factory(
        historyCourseUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
