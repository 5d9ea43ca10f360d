/*
 * Fills a VipServiceFragment. The list-fragment base helper first receives the child fragment
 * injector provider, and then injectedPresenter gets a presenter from presenterProvider.
 * injectMembers forwards to injectFragment, and create wraps the constructor.
 */
package com.garvavan.edu.live.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for VipServiceFragment. injectedPresenter must be set here, because
 * createPresenter returns it unchanged.
 */
public final class VipServiceFragmentInjector implements MembersInjector<VipServiceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<VipServicePresenter> presenterProvider;

  public VipServiceFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<VipServicePresenter> presenterProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipServiceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<VipServicePresenter> presenterProvider) {
    return new VipServiceFragmentInjector(childFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(VipServiceFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(VipServiceFragment instance) {
    // A null fragment is rejected before any field is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
    // presenterProvider.get() runs once per injection; when VipServicePresenterFactory stands
    // behind it, each call builds a new presenter.
    instance.injectedPresenter = presenterProvider.get();
  }
}
