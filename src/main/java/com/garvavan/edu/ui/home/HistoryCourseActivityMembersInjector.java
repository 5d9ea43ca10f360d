/*
 * Fills the injectable members of a HistoryCourseActivity from two providers stored by the
 * constructor or by create. Each injectMembers call rejects a null activity, passes the
 * fragment-injector provider to the list-activity helper, and then assigns the result of
 * presenterProvider.get(). The presenter is fetched on every call and never cached, so injecting
 * the same activity twice replaces its presenter with the provider's next result.
 */
package com.garvavan.edu.ui.home;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.presenter.home.HistoryCoursePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class HistoryCourseActivityMembersInjector
    implements MembersInjector<HistoryCourseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<HistoryCoursePresenter> presenterProvider;

  public HistoryCourseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HistoryCoursePresenter> presenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is stored and fails on
    // use.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryCourseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HistoryCoursePresenter> presenterProvider) {
    return new HistoryCourseActivityMembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryCourseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
