/*
 * Injects a LoginSelectActivity. DaggerMvpActivityMembersInjector installs the fragment injector,
 * then LoginPresenter and UserSession come from their providers into presenter and userSession.
 * The static create method builds the injector from the same three providers.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.user.LoginPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginSelectActivityInjector
    implements MembersInjector<LoginSelectActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<UserSession> coreProvider;

  public LoginSelectActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<UserSession> coreProvider) {
    // Enforced only when assertions are enabled. With them off, a null provider is kept and throws
    // at get().
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<LoginSelectActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<UserSession> coreProvider) {
    return new LoginSelectActivityInjector(
        androidInjectorProvider, loginPresenterProvider, coreProvider);
  }

  @Override
  public void injectMembers(LoginSelectActivity instance) {
    // A null activity is refused with NullPointerException before any dependency is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // Fields are written directly, not through setters, so renaming presenter or userSession in
    // LoginSelectActivity means changing these lines.
    instance.presenter = loginPresenterProvider.get();
    instance.userSession = coreProvider.get();
  }
}
