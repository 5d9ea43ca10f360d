/*
 * Supplies an EditNickNameActivity with its dependencies: the constructor captures three
 * Providers, create only forwards to it, and injectMembers reads them later. Injection first
 * passes the fragment-injector provider to DaggerMvpActivityMembersInjector, then assigns
 * userSession and presenter from a single get() each.
 */
package com.garvavan.edu.user.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.presenter.EditNickNamePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditNickNameMembersInjector implements MembersInjector<EditNickNameActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSession> coreProvider;

  private final Provider<EditNickNamePresenter> presenterProvider;

  public EditNickNameMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSession> coreProvider, Provider<EditNickNamePresenter> presenterProvider) {
    // Each assert fires only with assertions enabled, so in a normal run a null provider is
    // accepted here.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditNickNameActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSession> coreProvider, Provider<EditNickNamePresenter> presenterProvider) {
      return new EditNickNameMembersInjector(fragmentInjectorProvider, coreProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditNickNameActivity instance) {
    // Fails fast with NullPointerException on a null activity, before the fragment injector or any
    // field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // The fields are written straight onto the activity, so userSession and presenter must stay
    // reachable from this package and not be private.
    instance.userSession = coreProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
