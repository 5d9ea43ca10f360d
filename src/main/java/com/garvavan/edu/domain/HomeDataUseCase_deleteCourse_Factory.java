/*
 * Supplies HomeDataUseCase.deleteCourse instances. get() constructs one with a repository taken
 * from the provider and then lets the members injector set its fields; create() is the static way
 * to build this factory from those two dependencies.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies deleteCourse to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_deleteCourse_Factory implements Factory<HomeDataUseCase.deleteCourse> {
  private final MembersInjector<HomeDataUseCase.deleteCourse> deleteCourseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_deleteCourse_Factory(
      MembersInjector<HomeDataUseCase.deleteCourse> deleteCourseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Checked only under enabled assertions; without them a null provider surfaces as an exception
    // on the first get().
    assert deleteCourseMembersInjector != null;
    this.deleteCourseMembersInjector = deleteCourseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.deleteCourse get() {
    // Each call yields a distinct object, so two get() calls never share a deleteCourse instance.
    return MembersInjectors.injectMembers(
        deleteCourseMembersInjector,
        new HomeDataUseCase.deleteCourse(homeDataRepositoryProvider.get()));
  }

  public static Factory<HomeDataUseCase.deleteCourse> create(
      MembersInjector<HomeDataUseCase.deleteCourse> deleteCourseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_deleteCourse_Factory(
        deleteCourseMembersInjector, homeDataRepositoryProvider);
  }
}
