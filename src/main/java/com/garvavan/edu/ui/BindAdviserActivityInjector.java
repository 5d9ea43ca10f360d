/*
 * Injects a BindAdviserActivity: the fragment injector provider goes to
 * DaggerMvpActivityMembersInjector, then BindAdviserPresenter and UserSession are pulled with
 * get() into the presenter and userManager fields. create is a static factory that only calls the
 * constructor.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.other.BindAdviserPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindAdviserActivityInjector implements MembersInjector<BindAdviserActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<BindAdviserPresenter> bindAdviserPresenterProvider;

  private final Provider<UserSession> coreProvider;

  public BindAdviserActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<BindAdviserPresenter> bindAdviserPresenterProvider,
      Provider<UserSession> coreProvider) {
    // The assert checks run only when Java assertions are enabled. Without them, a null provider
    // is stored and fails with NullPointerException at its first get().
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert bindAdviserPresenterProvider != null;
    this.bindAdviserPresenterProvider = bindAdviserPresenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<BindAdviserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<BindAdviserPresenter> bindAdviserPresenterProvider,
      Provider<UserSession> coreProvider) {
    return new BindAdviserActivityInjector(
        androidInjectorProvider, bindAdviserPresenterProvider, coreProvider);
  }

  @Override
  public void injectMembers(BindAdviserActivity instance) {
    // A null activity is rejected before any provider is called, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // Each injection calls get() once per provider, so the activity holds whatever the provider
    // returns at that moment.
    instance.presenter = bindAdviserPresenterProvider.get();
    instance.userManager = coreProvider.get();
  }
}
