/*
 * Fills a CourseVideoActivity's dependencies. DaggerMvpActivityMembersInjector receives the
 * fragment injector provider, then CourseVideoPresenter and UserSession are read with get() into
 * the presenter and userManager fields. The static create method only wraps the constructor.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.course.CourseVideoPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseVideoActivityInjector implements MembersInjector<CourseVideoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<CourseVideoPresenter> courseVideoPresenterProvider;

  private final Provider<UserSession> coreProvider;

  public CourseVideoActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<CourseVideoPresenter> courseVideoPresenterProvider,
      Provider<UserSession> coreProvider) {
    // Null providers are caught here only when assertions are enabled at runtime. Otherwise the
    // null is stored and surfaces as a NullPointerException in injectMembers.
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert courseVideoPresenterProvider != null;
    this.courseVideoPresenterProvider = courseVideoPresenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<CourseVideoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<CourseVideoPresenter> courseVideoPresenterProvider,
      Provider<UserSession> coreProvider) {
    return new CourseVideoActivityInjector(
        androidInjectorProvider, courseVideoPresenterProvider, coreProvider);
  }

  @Override
  public void injectMembers(CourseVideoActivity instance) {
    // Throws before touching any provider, so a null activity leaves nothing half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    instance.presenter = courseVideoPresenterProvider.get();
    // The UserSession goes into a field named userManager, as in BindAdviserActivity, rather than
    // the userSession name the other activities here use.
    instance.userManager = coreProvider.get();
  }
}
