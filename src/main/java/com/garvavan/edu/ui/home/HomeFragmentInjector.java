/*
 * Fills a HomeFragment's injected fields from four providers. The child fragment injector goes to
 * the base class through DaggerMvpFragmentMembersInjector, and the config, presenter and
 * preferences fields are assigned directly. create builds the injector and injectMembers does the
 * work; the untyped overload casts its argument and hands it to the typed one.
 */
package com.garvavan.edu.ui.home;

import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.home.HomePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeFragmentInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<UserSession> coreRepository;

  private final Provider<HomePresenter> homePresenter;

  private final Provider<Storage> arch;

  public HomeFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<UserSession> coreRepository,
      Provider<HomePresenter> homePresenter,
      Provider<Storage> arch) {
    // These assert checks run only when assertions are enabled; when they are off, a null provider
    // is stored and first fails inside injectMembers.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert coreRepository != null;
    this.coreRepository = coreRepository;
    assert homePresenter != null;
    this.homePresenter = homePresenter;
    assert arch != null;
    this.arch = arch;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<UserSession> coreRepository,
      Provider<HomePresenter> homePresenter,
      Provider<Storage> arch) {
    return new HomeFragmentInjector(childFragmentInjector, coreRepository, homePresenter, arch);
  }

  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's child injector is set first through the shared helper. Each field then
    // gets its own provider get() call on every injection.
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
    instance.config = coreRepository.get();
    instance.presenter = homePresenter.get();
    instance.preferences = arch.get();
  }

  @Override
  public void injectMembers(Object object) {
    // A non-HomeFragment argument fails here with ClassCastException before any field is touched,
    // while null passes the cast and reaches the typed null check.
    injectMembers((HomeFragment) object);
  }
}
