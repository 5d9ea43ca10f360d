/*
 * Fills a SplashFragment's injected members from three providers. The child fragment injector goes
 * through the base class helper, while SplashPresenter and UserSession are assigned straight from
 * each provider's get on every inject call.
 */
package com.garvavan.edu.ui.guide;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.other.SplashPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SplashFragmentInjector implements MembersInjector<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<UserSession> appStateProvider;

  /**
   * The asserts take effect only when assertions are enabled. Otherwise a null provider is stored
   * and fails with NullPointerException at its first get.
   */
  public SplashFragmentInjector(final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, final Provider<SplashPresenter> splashPresenterProvider, final Provider<UserSession> appStateProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<SplashFragment> create(final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, final Provider<SplashPresenter> splashPresenterProvider, final Provider<UserSession> appStateProvider) {
    return new SplashFragmentInjector(childFragmentInjectorProvider, splashPresenterProvider, appStateProvider);
  }

  @Override
  public void injectMembers(final SplashFragment instance) {
    inject(instance);
  }

  /**
   * A null fragment throws before any provider is touched. The presenter must be assigned here
   * before the fragment's createPresenter runs, since initPresenter uses it.
   */
  public void inject(final SplashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.splashPresenter = splashPresenterProvider.get();
    instance.appState = appStateProvider.get();
  }
}
