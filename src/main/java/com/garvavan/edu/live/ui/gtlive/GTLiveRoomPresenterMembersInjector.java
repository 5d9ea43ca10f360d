/*
 * Sets the LivePresenter repository on a GTLiveRoomPresenter, taking a value from
 * repositoryProvider on every call. GTLiveRoomPresenterFactory applies it to each presenter it
 * constructs.
 */
package com.garvavan.edu.live.ui.gtlive;

import com.garvavan.edu.live.loader.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GTLiveRoomPresenterMembersInjector implements MembersInjector<GTLiveRoomPresenter> {
  private final Provider<LivePresenter> repositoryProvider;

  public GTLiveRoomPresenterMembersInjector(Provider<LivePresenter> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GTLiveRoomPresenter> create(Provider<LivePresenter> repositoryProvider) {
    return new GTLiveRoomPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GTLiveRoomPresenter instance) {
    // A null target is rejected before the provider is queried, so a bad call never reaches the
    // repository lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
