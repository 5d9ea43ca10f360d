/*
 * Injects a HistoryViewActivity from two providers. The fragment injector goes to
 * DaggerMvpListActivityMembersInjector and HistoryViewListPresenter goes into the presenter field.
 * Unlike most injectors here, it sets no UserSession.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.presenter.user.HistoryViewListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HistoryViewActivityInjector implements MembersInjector<HistoryViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<HistoryViewListPresenter> historyViewListPresenterProvider;

  public HistoryViewActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<HistoryViewListPresenter> historyViewListPresenterProvider) {
    // Both asserts are active only with assertions enabled. Otherwise a null provider fails at
    // get() in injectMembers.
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert historyViewListPresenterProvider != null;
    this.historyViewListPresenterProvider = historyViewListPresenterProvider;
  }

  public static MembersInjector<HistoryViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<HistoryViewListPresenter> historyViewListPresenterProvider) {
    return new HistoryViewActivityInjector(androidInjectorProvider, historyViewListPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryViewActivity instance) {
    // Throws before either provider is used when the activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // get() is called on every injection, so each call stores whatever presenter the provider
    // yields at that point.
    instance.presenter = historyViewListPresenterProvider.get();
  }
}
