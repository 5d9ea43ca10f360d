/*
 * Produces a new GetTeacherArticlesListUseCase on each get() call: the provider hands over a
 * repository, which is passed to the use case's constructor, and the members injector then fills
 * the remaining injected members before the object is returned. The order matters because member
 * injection needs a constructed instance.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies GetTeacherArticlesListUseCase to Dagger. The repository comes from the provider each time get()
 * runs.
 */
public final class HomeDataUseCase_GetTeacherArticlesListUseCase_Factory implements Factory<HomeDataUseCase.GetTeacherArticlesListUseCase> {
  /**
   * Used on each new instance after construction.
   */
  private final MembersInjector<HomeDataUseCase.GetTeacherArticlesListUseCase> getTeacherArticlesListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  public HomeDataUseCase_GetTeacherArticlesListUseCase_Factory(
      MembersInjector<HomeDataUseCase.GetTeacherArticlesListUseCase> getTeacherArticlesListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    // Runs only with assertions enabled; when they are off, a null argument is stored unchecked
    // and the first get() fails with NullPointerException.
    assert getTeacherArticlesListUseCaseMembersInjector != null;
    this.getTeacherArticlesListUseCaseMembersInjector = getTeacherArticlesListUseCaseMembersInjector;
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
  }

  @Override
  public HomeDataUseCase.GetTeacherArticlesListUseCase get() {
    return MembersInjectors.injectMembers(
        getTeacherArticlesListUseCaseMembersInjector,
        new HomeDataUseCase.GetTeacherArticlesListUseCase(homeDataRepositoryProvider.get()));
  }

  /**
   * Static shortcut to the constructor; the same null rules hold.
   */
  public static Factory<HomeDataUseCase.GetTeacherArticlesListUseCase> create(
      MembersInjector<HomeDataUseCase.GetTeacherArticlesListUseCase> getTeacherArticlesListUseCaseMembersInjector,
      Provider<HomeDataRepository> homeDataRepositoryProvider) {
    return new HomeDataUseCase_GetTeacherArticlesListUseCase_Factory(
        getTeacherArticlesListUseCaseMembersInjector, homeDataRepositoryProvider);
  }
}
