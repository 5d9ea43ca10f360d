/*
 * Sets VipServicePresenter.courseSource from the CourseListLoader provider. loadPage executes that
 * loader, so a presenter needs this injection before it loads any page.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.edu.live.loader.CourseListLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VipServicePresenterInjector implements MembersInjector<VipServicePresenter> {
  private final Provider<CourseListLoader> courseSourceProvider;

  public VipServicePresenterInjector(Provider<CourseListLoader> courseSourceProvider) {
    assert courseSourceProvider != null;
    this.courseSourceProvider = courseSourceProvider;
  }

  public static MembersInjector<VipServicePresenter> create(
      Provider<CourseListLoader> courseSourceProvider) {
    return new VipServicePresenterInjector(courseSourceProvider);
  }

  @Override
  public void injectMembers(VipServicePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(VipServicePresenter instance) {
    // Null is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.courseSource =
        courseSourceProvider.get();
  }
}
