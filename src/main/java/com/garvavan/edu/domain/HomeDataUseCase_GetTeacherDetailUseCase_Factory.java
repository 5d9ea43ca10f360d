/*
 * Each get() call builds a new GetTeacherDetailUseCase around the repository the provider returns
 * at that time, runs the members injector on it and returns it. No instance is cached, so two
 * calls give two distinct objects.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies GetTeacherDetailUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_GetTeacherDetailUseCase_Factory implements Factory<HomeDataUseCase.GetTeacherDetailUseCase> {
  /**
   * Applied after the constructor, so members see a built object.
   */
  private final MembersInjector<HomeDataUseCase.GetTeacherDetailUseCase> getTeacherDetailUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetTeacherDetailUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetTeacherDetailUseCase> getTeacherDetailUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Assertions run only when enabled; with them off a null is stored here and the first get()
    // throws NullPointerException.
    assert getTeacherDetailUseCaseMembersInjector != null;
    this.getTeacherDetailUseCaseMembersInjector = getTeacherDetailUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetTeacherDetailUseCase get() {
    return MembersInjectors.injectMembers(
        getTeacherDetailUseCaseMembersInjector,
        new HomeDataUseCase.GetTeacherDetailUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut to the constructor, with the same null rules.
   */
  public static Factory<HomeDataUseCase.GetTeacherDetailUseCase> create(
      MembersInjector<HomeDataUseCase.GetTeacherDetailUseCase> getTeacherDetailUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetTeacherDetailUseCase_Factory(
        getTeacherDetailUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
