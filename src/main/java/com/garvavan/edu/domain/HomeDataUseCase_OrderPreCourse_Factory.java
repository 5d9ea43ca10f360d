/*
 * Builds a new HomeDataUseCase.OrderPreCourse on every get() call. The constructor gets a
 * repository from the provider, then the members injector fills the object's injected fields
 * before it is returned; create() wires both dependencies into a factory.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies OrderPreCourse to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_OrderPreCourse_Factory implements Factory<HomeDataUseCase.OrderPreCourse> {
  private final MembersInjector<HomeDataUseCase.OrderPreCourse> orderPreCourseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_OrderPreCourse_Factory(
      MembersInjector<HomeDataUseCase.OrderPreCourse> orderPreCourseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise a null
    // is stored and fails later inside get().
    assert orderPreCourseMembersInjector != null;
    this.orderPreCourseMembersInjector = orderPreCourseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.OrderPreCourse get() {
    // Constructor injection runs before member injection, so the injected fields are set on an
    // object that already holds its repository.
    return MembersInjectors.injectMembers(
        orderPreCourseMembersInjector,
        new HomeDataUseCase.OrderPreCourse(homeDataRepositoryProvider.get()));
  }

  public static Factory<HomeDataUseCase.OrderPreCourse> create(
      MembersInjector<HomeDataUseCase.OrderPreCourse> orderPreCourseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_OrderPreCourse_Factory(
        orderPreCourseMembersInjector, homeDataRepositoryProvider);
  }
}
