/*
 * Sets up a WebViewFragment's dependencies the same way the activity injector does, but with two
 * providers. The child-fragment injector is wired through DaggerMvpFragmentMembersInjector and the
 * UserSession is written into the fragment's field. create is the static factory that builds it.
 */
package com.garvavan.edu.ui.webview;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewFragmentInjector implements MembersInjector<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSession> userManagerProvider;

  public WebViewFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSession> userManagerProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSession> userManagerProvider) {
    return new WebViewFragmentInjector(fragmentInjectorProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child injector is set before the session, and each injectMembers call draws a new value
    // from userManagerProvider.
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
    instance.userSession = userManagerProvider.get();
  }
}
