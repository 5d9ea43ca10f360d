/*
 * Injects a VIPTryAreaActivity from two providers. The fragment injector is passed to
 * DaggerMvpListActivityMembersInjector, and VIPAreaPresenter is stored in the presenter field that
 * createPresenter later returns. No UserSession is set.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.presenter.course.VIPAreaPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VIPTryAreaActivityInjector implements MembersInjector<VIPTryAreaActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<VIPAreaPresenter> vipAreaPresenterProvider;

  public VIPTryAreaActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<VIPAreaPresenter> vipAreaPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at get() during
    // injection.
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert vipAreaPresenterProvider != null;
    this.vipAreaPresenterProvider = vipAreaPresenterProvider;
  }

  public static MembersInjector<VIPTryAreaActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<VIPAreaPresenter> vipAreaPresenterProvider) {
    return new VIPTryAreaActivityInjector(androidInjectorProvider, vipAreaPresenterProvider);
  }

  @Override
  public void injectMembers(VIPTryAreaActivity instance) {
    // Throws before any provider is read when the activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // The activity's createPresenter and loadData both read this field, so they find null until
    // this line has run.
    instance.presenter = vipAreaPresenterProvider.get();
  }
}
