/*
 * Fills in a LiveRoomPresenter's repository field from the stored provider. The constructor and
 * create only keep the provider, and each injection asks it again, so whether presenters share a
 * repository depends on that provider.
 */
package com.garvavan.edu.live.ui.videolive;

import com.garvavan.edu.live.loader.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomPresenter_MembersInjector 
        implements MembersInjector<LiveRoomPresenter> {
        
  private final Provider<LivePresenter> repositoryProvider;

  public LiveRoomPresenter_MembersInjector(
      Provider<LivePresenter> repositoryProvider) {  
    // This check runs only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LiveRoomPresenter> create(
      Provider<LivePresenter> repositoryProvider) {  
    return new LiveRoomPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LiveRoomPresenter instance) {
   injectFields(instance); 
  }

  public void injectFields(LiveRoomPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
