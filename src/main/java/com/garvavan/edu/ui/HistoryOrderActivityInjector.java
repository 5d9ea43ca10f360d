/*
 * Injects a HistoryOrderActivity through DaggerMvpListActivityMembersInjector, then reads
 * HistoryOrderListPresenter and UserSession from their providers into the presenter and
 * userSession fields. The static create factory matches calling the constructor but returns the
 * instance typed as MembersInjector.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.order.HistoryOrderListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HistoryOrderActivityInjector
    implements MembersInjector<HistoryOrderActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<HistoryOrderListPresenter> historyOrderListPresenterProvider;

  private final Provider<UserSession> coreProvider;

  public HistoryOrderActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<HistoryOrderListPresenter> historyOrderListPresenterProvider,
      Provider<UserSession> coreProvider) {
    // Runs only with assertions enabled. In a normal run a null provider is stored unchecked and
    // fails later at get().
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert historyOrderListPresenterProvider != null;
    this.historyOrderListPresenterProvider = historyOrderListPresenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<HistoryOrderActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<HistoryOrderListPresenter> historyOrderListPresenterProvider,
      Provider<UserSession> coreProvider) {
    return new HistoryOrderActivityInjector(
        androidInjectorProvider, historyOrderListPresenterProvider, coreProvider);
  }

  @Override
  public void injectMembers(HistoryOrderActivity instance) {
    // Stops with NullPointerException before the fragment injector or any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // Each provider is read exactly once per injectMembers call, in the same order as the
    // constructor parameters.
    instance.presenter = historyOrderListPresenterProvider.get();
    instance.userSession = coreProvider.get();
  }
}
