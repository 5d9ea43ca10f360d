/*
 * Creates OpenCourseUseCase instances. Each get() wraps the HomeDataRepository from its provider,
 * runs the members injector on the new object and returns it. The static create builds the same
 * factory as the constructor.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OpenCourseUseCase_Factory implements Factory<OpenCourseUseCase> {
  private final MembersInjector<OpenCourseUseCase> openCourseUseCaseMembersInjector;

  private final Provider<HomeDataRepository> dataRepositoryProvider;

  public OpenCourseUseCase_Factory(
      MembersInjector<OpenCourseUseCase> openCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> dataRepositoryProvider) {
    // Null checks run only with assertions enabled; without them a null provider fails at the
    // first get().
    assert openCourseUseCaseMembersInjector != null;
    this.openCourseUseCaseMembersInjector = openCourseUseCaseMembersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public OpenCourseUseCase get() {
    // A new use case per call. Whether the repository is shared depends on the provider, not on
    // this factory.
    return MembersInjectors.injectMembers(
        openCourseUseCaseMembersInjector, new OpenCourseUseCase(dataRepositoryProvider.get()));
  }

  public static Factory<OpenCourseUseCase> create(
      MembersInjector<OpenCourseUseCase> openCourseUseCaseMembersInjector,
      Provider<HomeDataRepository> dataRepositoryProvider) {
    return new OpenCourseUseCase_Factory(openCourseUseCaseMembersInjector, dataRepositoryProvider);
  }
}
