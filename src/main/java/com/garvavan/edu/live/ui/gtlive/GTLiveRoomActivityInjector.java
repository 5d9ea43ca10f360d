/*
 * Gives a GTLiveRoomActivity its dependencies. The fragment injector provider goes through the
 * shared DaggerMvpActivity helper, and the presenter field gets the value presenterProvider
 * returns. Both providers are fixed at construction and queried again on each injectMembers call.
 */
package com.garvavan.edu.live.ui.gtlive;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GTLiveRoomActivityInjector implements MembersInjector<GTLiveRoomActivity> {
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider;
  private final Provider<GTLiveRoomPresenter> presenterProvider;

  public GTLiveRoomActivityInjector(
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider, Provider<GTLiveRoomPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GTLiveRoomActivity> create(Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider,
      Provider<GTLiveRoomPresenter> presenterProvider) {
    return new GTLiveRoomActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GTLiveRoomActivity instance) {
    // A null target is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is injected first, then the presenter that createPresenter and onCreate
    // rely on.
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
