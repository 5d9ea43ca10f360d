/*
 * Creates HomePresenter objects. get() fetches a HomeListUseCase from its provider and passes it
 * to the constructor, then runs the members injector so the presenter's remaining fields are set
 * before get() returns.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.domain.HomeListUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public  final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter>
      presenterProvider;
  private final Provider<HomeListUseCase> homeListUseCaseProvider;

  public HomePresenterFactory(MembersInjector<HomePresenter>
      presenterProvider,Provider<HomeListUseCase> homeListUseCaseProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert homeListUseCaseProvider != null;
    this.homeListUseCaseProvider = homeListUseCaseProvider;
  }

  @Override
 public HomePresenter get() {
      // Each call builds a new presenter and asks the provider again, so this factory never shares
      // one instance between calls.
      return MembersInjectors.injectMembers(
        presenterProvider, new HomePresenter(homeListUseCaseProvider.get()));
  }

  public static Factory<HomePresenter> create(
       MembersInjector<HomePresenter>
          presenterProvider, Provider<HomeListUseCase> homeListUseCaseProvider) {
      return new HomePresenterFactory(presenterProvider,homeListUseCaseProvider);
  }
}
