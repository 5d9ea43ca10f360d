/*
 * Fills the injectable members of an ArticlesListFragment from two providers stored at
 * construction, either directly or through create. Each injectMembers call first hands the
 * fragment-injector provider to the list-fragment helper as the child-fragment injector. It then
 * sets the presenter from a fresh presenterProvider.get() call. Nothing is cached, so injecting
 * the same fragment again replaces its presenter with whatever the provider returns next.
 */
package com.garvavan.edu.ui.home;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.presenter.home.ArticlesListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ArticlesListFragmentMembersInjector
    implements MembersInjector<ArticlesListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ArticlesListPresenter> presenterProvider;

  public ArticlesListFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ArticlesListPresenter> presenterProvider) {
    // Checked only when assertions are enabled; without them a null provider is stored and only
    // fails inside injectMembers.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticlesListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ArticlesListPresenter> presenterProvider) {
    return new ArticlesListFragmentMembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ArticlesListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(
        instance, fragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
