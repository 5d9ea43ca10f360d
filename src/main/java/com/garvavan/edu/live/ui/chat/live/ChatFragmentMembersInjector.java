/*
 * Injects a ChatFragment: it sets up the child fragment injector through the base fragment's
 * injector, then assigns the session and presenter fields. The providers are held and queried only
 * inside injectMembers, so each injection reads them afresh.
 */
package com.garvavan.edu.live.ui.chat.live;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ChatFragmentMembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<UserSession> userSession;

  private final Provider<ChatPresenter> presenter;

  public ChatFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<UserSession> userSession,
      Provider<ChatPresenter> presenter) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert androidInjector != null;
    this.androidInjector = androidInjector;
    assert userSession != null;
    this.userSession = userSession;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<UserSession> userSession,
      Provider<ChatPresenter> presenter) {
    return new ChatFragmentMembersInjector(androidInjector, userSession, presenter);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null target throws at once, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, androidInjector);
    instance.userSession = userSession.get();
    instance.injectedPresenter = presenter.get();
  }
}
