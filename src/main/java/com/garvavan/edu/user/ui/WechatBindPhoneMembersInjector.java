/*
 * Injects a WechatBindPhoneActivity with its fragment injector and presenter from two Providers
 * kept since construction; create just calls the constructor. The presenter set here is the one
 * the activity's createPresenter returns, so injectMembers must run before that method is used or
 * it yields null.
 */
package com.garvavan.edu.user.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.user.presenter.WechatBindPhonePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WechatBindPhoneMembersInjector implements MembersInjector<WechatBindPhoneActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<WechatBindPhonePresenter> presenterProvider;

  public WechatBindPhoneMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<WechatBindPhonePresenter> presenterProvider) {
    // Enforced only with assertions enabled.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WechatBindPhoneActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<WechatBindPhonePresenter> presenterProvider) {
      return new WechatBindPhoneMembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WechatBindPhoneActivity instance) {
    // A null activity is refused before the helper or the presenter provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // Only the presenter is assigned, so the activity gets no userSession from this injector.
    instance.presenter = presenterProvider.get();
  }
}
