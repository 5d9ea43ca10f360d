/*
 * Gives a PlayBackLiveRoomActivity its dependencies. The fragment injector provider goes through
 * the shared DaggerMvpActivity helper, and the presenter field is assigned from presenterProvider.
 * The providers are fixed at construction and queried again on each injectMembers call.
 */
package com.garvavan.edu.live.ui.playback;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlayBackLiveRoomActivityInjector implements MembersInjector<PlayBackLiveRoomActivity> {
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider;
  private final Provider<PlayBackLiveRoomPresenter> presenterProvider;

  public PlayBackLiveRoomActivityInjector(
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider, Provider<PlayBackLiveRoomPresenter> presenterProvider) {
    // Effective only with assertions enabled. Without them, a null provider fails later, when
    // injectMembers calls it.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayBackLiveRoomActivity> create(Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider,
      Provider<PlayBackLiveRoomPresenter> presenterProvider) {
    return new PlayBackLiveRoomActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlayBackLiveRoomActivity instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // Must complete before onCreate reaches presenter.loadCourse.
    instance.presenter = presenterProvider.get();
  }
}
