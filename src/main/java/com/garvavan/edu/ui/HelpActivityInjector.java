/*
 * Injects a HelpActivity. It uses the list-activity helper DaggerMvpListActivityMembersInjector
 * for its fragment injector, then fetches HelpQuestionPresenter and UserSession with get() into
 * presenter and userSession. create only forwards to the constructor.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.user.HelpQuestionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HelpActivityInjector implements MembersInjector<HelpActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<HelpQuestionPresenter> helpQuestionPresenterProvider;

  private final Provider<UserSession> coreProvider;

  public HelpActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<HelpQuestionPresenter> helpQuestionPresenterProvider,
      Provider<UserSession> coreProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert helpQuestionPresenterProvider != null;
    this.helpQuestionPresenterProvider = helpQuestionPresenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<HelpQuestionPresenter> helpQuestionPresenterProvider,
      Provider<UserSession> coreProvider) {
    return new HelpActivityInjector(androidInjectorProvider, helpQuestionPresenterProvider, coreProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Guarding first means no provider is called for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // get() runs on every injectMembers call, so re-injecting the same activity replaces both
    // fields.
    instance.presenter = helpQuestionPresenterProvider.get();
    instance.userSession = coreProvider.get();
  }
}
