/*
 * Assigns the three injected fields of a HomeListHeaderView from providers. create constructs the
 * injector, and the untyped injectMembers overload casts its argument and forwards it to the typed
 * one.
 */
package com.garvavan.edu.ui.home;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.home.HomeHeaderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeListHeaderView's presenter, coreServices and keyValueStore. Each provider's get() is called
 * once per injectMembers call.
 */
public final class HomeHeaderViewInjector implements MembersInjector {

  private final Provider<HomeHeaderPresenter> headerPresenter;

  private final Provider<UserSession> coreRepository;

  private final Provider<Storage> arch;

  public HomeHeaderViewInjector(
      Provider<HomeHeaderPresenter> headerPresenter,
      Provider<UserSession> coreRepository,
      Provider<Storage> arch) {
    // These asserts guard against null providers only when the runtime enables assertions.
    assert headerPresenter != null;
    this.headerPresenter = headerPresenter;
    assert coreRepository != null;
    this.coreRepository = coreRepository;
    assert arch != null;
    this.arch = arch;
  }

  public static MembersInjector<HomeListHeaderView> create(
      Provider<HomeHeaderPresenter> headerPresenter,
      Provider<UserSession> coreRepository,
      Provider<Storage> arch) {
    return new HomeHeaderViewInjector(headerPresenter, coreRepository, arch);
  }

  public void injectMembers(HomeListHeaderView instance) {
    // A null view is rejected before any provider is asked, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = headerPresenter.get();
    instance.coreServices = coreRepository.get();
    instance.keyValueStore = arch.get();
  }

  @Override
  public void injectMembers(Object object) {
    // The cast makes an argument of the wrong type fail with ClassCastException, while null passes
    // through to the typed null check.
    injectMembers((HomeListHeaderView) object);
  }
}
