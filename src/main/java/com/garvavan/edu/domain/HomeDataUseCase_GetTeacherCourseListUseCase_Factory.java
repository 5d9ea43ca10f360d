/*
 * Creates a separate GetTeacherCourseListUseCase per get() call, handing the provider's repository
 * to its constructor and then running the members injector over the new object before returning
 * it. As the provider is asked on every call, each instance gets whatever repository the provider
 * supplies then.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies GetTeacherCourseListUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_GetTeacherCourseListUseCase_Factory implements Factory<HomeDataUseCase.GetTeacherCourseListUseCase> {
  /**
   * Fills injected fields and methods of each instance after its constructor has run.
   */
  private final MembersInjector<HomeDataUseCase.GetTeacherCourseListUseCase> getTeacherCourseListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetTeacherCourseListUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetTeacherCourseListUseCase> getTeacherCourseListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Enforced only when assertions are enabled; otherwise nulls pass and the first get() throws
    // NullPointerException.
    assert getTeacherCourseListUseCaseMembersInjector != null;
    this.getTeacherCourseListUseCaseMembersInjector = getTeacherCourseListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetTeacherCourseListUseCase get() {
    return MembersInjectors.injectMembers(
        getTeacherCourseListUseCaseMembersInjector,
        new HomeDataUseCase.GetTeacherCourseListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static factory that just forwards to the constructor.
   */
  public static Factory<HomeDataUseCase.GetTeacherCourseListUseCase> create(
      MembersInjector<HomeDataUseCase.GetTeacherCourseListUseCase> getTeacherCourseListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetTeacherCourseListUseCase_Factory(
        getTeacherCourseListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
