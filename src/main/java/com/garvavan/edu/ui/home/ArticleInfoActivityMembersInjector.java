/*
 * Fills the injectable members of an ArticleInfoActivity from two providers stored at
 * construction, either directly or through create. Each injectMembers call runs in a fixed order:
 * it first passes the fragment-injector provider to the base-activity helper, then takes a
 * presenter from presenterProvider. Nothing is cached here, so whether activities share a
 * presenter depends only on what presenterProvider returns.
 */
package com.garvavan.edu.ui.home;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.presenter.home.ArticleInfoPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ArticleInfoActivityMembersInjector implements MembersInjector<ArticleInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ArticleInfoPresenter> presenterProvider;

  public ArticleInfoActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ArticleInfoPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails at its first use in injectMembers.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ArticleInfoPresenter> presenterProvider) {
    return new ArticleInfoActivityMembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ArticleInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
