/*
 * Fills a PlayBackFragment's fields when injectMembers is called, which forwards straight to
 * injectFragment. The create method builds the injector from the same two providers the
 * constructor takes, and each injection reads presenterProvider once.
 */
package com.garvavan.edu.live.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for PlayBackFragment. Like the VIP list, it uses the list-fragment base
 * injector, then sets injectedPresenter.
 */
public final class PlayBackFragmentInjector implements MembersInjector<PlayBackFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<PlayBackPresenter> presenterProvider;

  public PlayBackFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<PlayBackPresenter> presenterProvider) {
    // Assertions fire only when enabled, so a null provider otherwise surfaces later, when
    // injectFragment runs.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayBackFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<PlayBackPresenter> presenterProvider) {
    return new PlayBackFragmentInjector(childFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(PlayBackFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(PlayBackFragment instance) {
    // A null fragment throws before the helper or the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
    // presenterProvider.get() is called once per injection, and its result is stored in
    // injectedPresenter.
    instance.injectedPresenter = presenterProvider.get();
  }
}
