/*
 * Fills an ActiveFragment's injected fields from two providers. The base-class helper receives the
 * child fragment injector provider, and then one presenter is pulled from presenterProvider and
 * stored on the fragment. The create method builds the same object as the constructor, and
 * injectMembers only forwards to injectFragment.
 */
package com.garvavan.edu.live.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for ActiveFragment. It sets the child fragment injector first, then
 * injectedPresenter.
 */
public final class ActiveFragmentInjector implements MembersInjector<ActiveFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<ActivePresenter> presenterProvider;

  public ActiveFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<ActivePresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at injection time.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActiveFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<ActivePresenter> presenterProvider) {
    return new ActiveFragmentInjector(childFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(ActiveFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ActiveFragment instance) {
    // A null fragment fails fast here, before either provider or the base-class helper is touched.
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
