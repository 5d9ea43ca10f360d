/*
 * Fills a UserInfoActivity from three Providers held since construction; create merely calls the
 * constructor. On a non-null activity, injectMembers passes the fragment-injector provider to
 * DaggerMvpActivityMembersInjector, then stores one get() result each into userSession and
 * presenter.
 */
package com.garvavan.edu.user.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserInfoMembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSession> coreProvider;

  private final Provider<UserInfoPresenter> presenterProvider;

  public UserInfoMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSession> coreProvider, Provider<UserInfoPresenter> presenterProvider) {
    // Enforced only with assertions enabled; a normal run stores a null provider without
    // complaint.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSession> coreProvider, Provider<UserInfoPresenter> presenterProvider) {
      return new UserInfoMembersInjector(fragmentInjectorProvider, coreProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // The null check comes first so a missing activity fails here rather than inside the helper
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // Direct field writes mean userSession and presenter must stay accessible from this package;
    // what get() returns each time depends on the provider binding.
    instance.userSession = coreProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
