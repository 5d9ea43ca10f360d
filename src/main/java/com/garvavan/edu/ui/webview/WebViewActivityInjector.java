/*
 * Fills the dependency fields of a WebViewActivity. The static create factory builds an injector
 * holding three providers, and each injectMembers call takes one value from each provider and
 * writes it into the activity. The fragment injector is passed through the shared
 * DaggerMvpActivityMembersInjector helper, while the session and storage are assigned straight
 * into the activity's fields.
 */
package com.garvavan.edu.ui.webview;

import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewActivityInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSession> userManagerProvider;

  private final Provider<Storage> archContextProvider;

  public WebViewActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSession> userManagerProvider,
      Provider<Storage> archContextProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails only when injectMembers calls get() on it.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert archContextProvider != null;
    this.archContextProvider = archContextProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSession> userManagerProvider,
      Provider<Storage> archContextProvider) {
    return new WebViewActivityInjector(fragmentInjectorProvider, userManagerProvider, archContextProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // get() is called afresh on every injection, so whether two activities share one UserSession
    // or Storage depends on the providers passed in.
    instance.userSession = userManagerProvider.get();
    instance.storage = archContextProvider.get();
  }
}
