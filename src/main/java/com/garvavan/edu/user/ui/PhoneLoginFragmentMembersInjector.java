/*
 * Populates a PhoneLoginFragment from three Providers captured at construction, with create only
 * forwarding to the constructor. injectMembers first gives the fragment-injector provider to
 * DaggerMvpFragmentMembersInjector.injectChildFragmentInjector, then sets presenter and dataHelper
 * from one get() each.
 */
package com.garvavan.edu.user.ui;

import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.user.presenter.PhoneLoginPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PhoneLoginFragmentMembersInjector implements MembersInjector<PhoneLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<PhoneLoginPresenter> presenterProvider;

  /**
   * Source of the Storage object that ends up in the fragment's dataHelper field.
   */
  private final Provider<Storage> libProvider;

  public PhoneLoginFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<PhoneLoginPresenter> presenterProvider, Provider<Storage> libProvider) {
    // Asserts are skipped unless assertions are enabled, so null providers are otherwise stored
    // unchecked.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert libProvider != null;
    this.libProvider = libProvider;
  }

  public static MembersInjector<PhoneLoginFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<PhoneLoginPresenter> presenterProvider, Provider<Storage> libProvider) {
      return new PhoneLoginFragmentMembersInjector(fragmentInjectorProvider, presenterProvider, libProvider);
  }

  @Override
  public void injectMembers(PhoneLoginFragment instance) {
    // Rejects a null fragment before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
    // Each injection fetches a new get() result, so the providers' binding decides whether
    // fragments share a presenter or Storage.
    instance.presenter = presenterProvider.get();
    instance.dataHelper = libProvider.get();
  }
}
