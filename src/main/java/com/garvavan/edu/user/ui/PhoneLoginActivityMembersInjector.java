/*
 * Injects a PhoneLoginActivity with only its fragment injector, by handing the single stored
 * Provider to DaggerMvpActivityMembersInjector; create is a thin wrapper over the constructor.
 */
package com.garvavan.edu.user.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PhoneLoginActivityMembersInjector implements MembersInjector<PhoneLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PhoneLoginActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // Checked only when assertions are enabled, so a null provider otherwise passes.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<PhoneLoginActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
      return new PhoneLoginActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    // A null activity raises NullPointerException instead of reaching the shared injector helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No other field is set, so this is the whole of what this injector gives the activity.
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
  }
}
