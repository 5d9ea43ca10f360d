/*
 * Fills a GuidePageFragment's injected members from three providers. The child fragment injector
 * goes through the base class helper, while Storage and UserSession are assigned straight from
 * each provider's get on every inject call.
 */
package com.garvavan.edu.ui.guide;

import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class GuidePageFragmentInjector implements MembersInjector<GuidePageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Storage> preferencesProvider;

  private final Provider<UserSession> appStateProvider;

  /**
   * The asserts take effect only when assertions are enabled. Otherwise a null provider is stored
   * and fails with NullPointerException at its first get.
   */
  public GuidePageFragmentInjector(final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, final Provider<Storage> preferencesProvider, final Provider<UserSession> appStateProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<GuidePageFragment> create(final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, final Provider<Storage> preferencesProvider, final Provider<UserSession> appStateProvider) {
    return new GuidePageFragmentInjector(childFragmentInjectorProvider, preferencesProvider, appStateProvider);
  }

  @Override
  public void injectMembers(final GuidePageFragment instance) {
    inject(instance);
  }

  /**
   * A null fragment throws before any provider is touched. The base class injection runs first,
   * then the two field assignments.
   */
  public void inject(final GuidePageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.preferences = preferencesProvider.get();
    instance.appState = appStateProvider.get();
  }
}
