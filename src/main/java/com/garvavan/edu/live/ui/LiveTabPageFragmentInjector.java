/*
 * Sets up a LiveTabPageFragment after creation. The shared base-fragment helper first receives the
 * child fragment injector provider, and then a presenter from presenterProvider is assigned to the
 * fragment. injectMembers is the MembersInjector entry point and simply forwards to
 * injectFragment; create is a static shorthand for the constructor.
 */
package com.garvavan.edu.live.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for LiveTabPageFragment. It sets the child fragment injector first, then
 * injectedPresenter.
 */
public final class LiveTabPageFragmentInjector implements MembersInjector<LiveTabPageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<LiveTabPagePresenter> presenterProvider;

  public LiveTabPageFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<LiveTabPagePresenter> presenterProvider) {
    // These asserts guard the providers only when assertions are enabled; otherwise a null is kept
    // until injection runs.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveTabPageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<LiveTabPagePresenter> presenterProvider) {
    return new LiveTabPageFragmentInjector(childFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(LiveTabPageFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LiveTabPageFragment instance) {
    // Rejecting null here keeps the base-class helper from ever receiving a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
    // presenterProvider.get() is called once per injection, and its result is stored in
    // injectedPresenter.
    instance.injectedPresenter = presenterProvider.get();
  }
}
