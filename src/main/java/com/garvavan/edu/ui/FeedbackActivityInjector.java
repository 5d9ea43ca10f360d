/*
 * Populates a FeedbackActivity. The fragment injector provider is handed to
 * DaggerMvpActivityMembersInjector, then FeedbackPresenter and UserSession are fetched with get()
 * and stored in the presenter and userSession fields. create is a static factory over the
 * constructor.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.other.FeedbackPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  private final Provider<UserSession> coreProvider;

  public FeedbackActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider,
      Provider<UserSession> coreProvider) {
    // These asserts guard against null providers only when assertions are enabled. A null that
    // slips through fails at get() during injection.
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert feedbackPresenterProvider != null;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider,
      Provider<UserSession> coreProvider) {
    return new FeedbackActivityInjector(
        androidInjectorProvider, feedbackPresenterProvider, coreProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // Fields are assigned directly, so presenter and userSession must be non-private fields of
    // FeedbackActivity that this package can reach.
    instance.presenter = feedbackPresenterProvider.get();
    instance.userSession = coreProvider.get();
  }
}
