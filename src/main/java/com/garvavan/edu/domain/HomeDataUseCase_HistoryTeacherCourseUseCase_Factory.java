/*
 * Builds a new HistoryTeacherCourseUseCase for every get() call: the provider supplies a
 * repository for its constructor, then the members injector completes the instance's injected
 * members and it is returned. Because no instance is cached and the provider is asked each time,
 * separate calls never share an object through this class.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies HistoryTeacherCourseUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_HistoryTeacherCourseUseCase_Factory implements Factory<HomeDataUseCase.HistoryTeacherCourseUseCase> {
  /**
   * Runs on each new instance after construction, never on a half-built one.
   */
  private final MembersInjector<HomeDataUseCase.HistoryTeacherCourseUseCase> historyTeacherCourseUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_HistoryTeacherCourseUseCase_Factory(
      MembersInjector<HomeDataUseCase.HistoryTeacherCourseUseCase> historyTeacherCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Checked only when assertions are enabled; with them off a null is stored and the first get()
    // throws NullPointerException.
    assert historyTeacherCourseUseCaseMembersInjector != null;
    this.historyTeacherCourseUseCaseMembersInjector = historyTeacherCourseUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.HistoryTeacherCourseUseCase get() {
    return MembersInjectors.injectMembers(
        historyTeacherCourseUseCaseMembersInjector,
        new HomeDataUseCase.HistoryTeacherCourseUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut to the constructor; the same null rules apply.
   */
  public static Factory<HomeDataUseCase.HistoryTeacherCourseUseCase> create(
      MembersInjector<HomeDataUseCase.HistoryTeacherCourseUseCase> historyTeacherCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_HistoryTeacherCourseUseCase_Factory(
        historyTeacherCourseUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
