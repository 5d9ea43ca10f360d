/*
 * Sets the two dependency fields of an ActivePresenter from providers: the user session goes into
 * userManager and the course status loader into courseService. It is the kind of injector that
 * ActivePresenterFactory takes and applies to each presenter it builds. Each injection calls get()
 * once on each provider, in the order shown.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.live.loader.CourseStatusLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivePresenterInjector implements MembersInjector<ActivePresenter> {
  private final Provider<UserSession> coreServiceProvider;

  private final Provider<CourseStatusLoader> liveRepositoryProvider;

  public ActivePresenterInjector(
      Provider<UserSession> coreServiceProvider,
      Provider<CourseStatusLoader> liveRepositoryProvider) {
    // Null providers are caught here only when assertions are enabled at run time.
    assert coreServiceProvider != null;
    this.coreServiceProvider = coreServiceProvider;
    assert liveRepositoryProvider != null;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  public static MembersInjector<ActivePresenter> create(
      Provider<UserSession> coreServiceProvider,
      Provider<CourseStatusLoader> liveRepositoryProvider) {
    return new ActivePresenterInjector(coreServiceProvider, liveRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(ActivePresenter instance) {
    // Null instances are rejected before either provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = coreServiceProvider.get();
    instance.courseService = liveRepositoryProvider.get();
  }
}
