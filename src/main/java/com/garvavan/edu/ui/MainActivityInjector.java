/*
 * Injects a MainActivity from four providers. The fragment injector goes to
 * DaggerMvpActivityMembersInjector, then UserSession, Storage and MainPresenter are fetched with
 * get() into userSession, preferences and presenter. create forwards its four arguments to the
 * constructor in the same order.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.presenter.other.MainPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<UserSession> coreProvider;

  /**
   * Supplies the Storage instance that injectMembers writes into the activity's preferences field.
   */
  private final Provider<Storage> archLibProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UserSession> coreProvider,
      Provider<Storage> archLibProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    // Each assert is checked only with assertions enabled. Otherwise a null provider fails with
    // NullPointerException at get().
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert archLibProvider != null;
    this.archLibProvider = archLibProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UserSession> coreProvider,
      Provider<Storage> archLibProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivityInjector(
        androidInjectorProvider, coreProvider, archLibProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      // Refuses a null activity before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // Fields are set in the constructor's parameter order, so userSession and preferences are
    // already assigned when the presenter is fetched.
    instance.userSession = coreProvider.get();
    instance.preferences = archLibProvider.get();
    instance.presenter = mainPresenterProvider.get();
  }
}
