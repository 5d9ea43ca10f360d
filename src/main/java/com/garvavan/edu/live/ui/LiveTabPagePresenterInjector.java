/*
 * Fills the two fields of a LiveTabPagePresenter: the Storage instance from the first provider
 * goes into lessonRepository, and the UserSession goes into userManager. The create method and the
 * constructor build the same injector, and injectMembers forwards to injectPresenter.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.core.UserSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveTabPagePresenterInjector implements MembersInjector<LiveTabPagePresenter> {
  private final Provider<Storage> httpClientProvider;

  private final Provider<UserSession> coreServiceProvider;

  public LiveTabPagePresenterInjector(
      Provider<Storage> httpClientProvider,
      Provider<UserSession> coreServiceProvider) {
    // The provider checks take effect only when assertions are enabled.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert coreServiceProvider != null;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<LiveTabPagePresenter> create(
      Provider<Storage> httpClientProvider,
      Provider<UserSession> coreServiceProvider) {
    return new LiveTabPagePresenterInjector(httpClientProvider, coreServiceProvider);
  }

  @Override
  public void injectMembers(LiveTabPagePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(LiveTabPagePresenter instance) {
    // A null presenter throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lessonRepository =
        httpClientProvider.get();
    instance.userManager = coreServiceProvider.get();
  }
}
