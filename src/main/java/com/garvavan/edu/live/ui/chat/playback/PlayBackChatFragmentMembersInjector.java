/*
 * Dagger members injector for PlayBackChatFragment: it holds providers for the child-fragment
 * injector and the presenter, and injectMembers fills both into the fragment. The child-fragment
 * injector goes through the base fragment's injector helper, and the presenter is written straight
 * into the package-private field.
 */
package com.garvavan.edu.live.ui.chat.playback;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlayBackChatFragmentMembersInjector implements MembersInjector<PlayBackChatFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;
  private final Provider<ChatPresenter> presenterProvider;
  
  public PlayBackChatFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<ChatPresenter> presenterProvider) {
    assert (injectorProvider != null);
    this.injectorProvider = injectorProvider;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<PlayBackChatFragment> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<ChatPresenter> presenterProvider) {
    return new PlayBackChatFragmentMembersInjector(injectorProvider, presenterProvider);
  }
  
  @Override
  public void injectMembers(PlayBackChatFragment fragment) {
    // A null fragment fails with a NullPointerException before any provider is asked.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(fragment, injectorProvider);
    // The presenter comes from presenterProvider.get() on each injection, so whether it is fresh
    // or shared depends on that provider's binding.
    fragment.presenter = presenterProvider.get();
  }
}
