/*
 * Sets the two history use case fields of a HistoryCoursePresenter. Providers for both are held
 * from construction. injectMembers fetches one value from each and writes it directly into the
 * presenter's package-visible fields.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public  final class HistoryCoursePresenter_MembersInjector
    implements MembersInjector<HistoryCoursePresenter> {
  private final Provider<HomeDataUseCase.HistoryCourseUseCase> historyCourseUseCaseProvider;
  private final Provider<HomeDataUseCase.HistoryTeacherCourseUseCase> historyTeacherCourseUseCaseProvider;

  /**
   * The course provider comes first and the teacher-course provider second, and create() passes
   * them in that same order.
   */
  public HistoryCoursePresenter_MembersInjector(
      Provider<HomeDataUseCase.HistoryCourseUseCase> historyCourseUseCaseProvider,
      Provider<HomeDataUseCase.HistoryTeacherCourseUseCase> historyTeacherCourseUseCaseProvider) {
    assert historyCourseUseCaseProvider != null;
    this.historyCourseUseCaseProvider = historyCourseUseCaseProvider;
    assert historyTeacherCourseUseCaseProvider != null;
    this.historyTeacherCourseUseCaseProvider = historyTeacherCourseUseCaseProvider;
  }

  public static MembersInjector<HistoryCoursePresenter> create(
      Provider<HomeDataUseCase.HistoryCourseUseCase> historyCourseUseCaseProvider,
      Provider<HomeDataUseCase.HistoryTeacherCourseUseCase> historyTeacherCourseUseCaseProvider) {
    return new HistoryCoursePresenter_MembersInjector(
        historyCourseUseCaseProvider, historyTeacherCourseUseCaseProvider);
  }

  @Override
  public void injectMembers(HistoryCoursePresenter instance) {
    // A null instance is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyCourseUseCase = historyCourseUseCaseProvider.get();
    // The teacher-course use case is fetched second, after the course use case.
    instance.historyTeacherCourseUseCase=historyTeacherCourseUseCaseProvider.get();
  }
}
