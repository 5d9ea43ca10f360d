/*
 * Fills a CourseSelectionFragment's injected members. The constructor and create keep a child
 * fragment injector provider and a CourseSelectionPresenter provider. injectMembers delegates to
 * injectFragment, which rejects null, passes the first provider to
 * DaggerMvpListFragmentMembersInjector, and then puts a presenter from the second provider into
 * the fragment.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.presenter.course.CourseSelectionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CourseSelectionFragmentMembersInjector implements MembersInjector<CourseSelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<CourseSelectionPresenter> presenter;

  public CourseSelectionFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CourseSelectionPresenter> presenter) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<CourseSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CourseSelectionPresenter> presenter) {
    return new CourseSelectionFragmentMembersInjector(childFragmentInjector, presenter);
  }

  @Override
  public void injectMembers(CourseSelectionFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CourseSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
    // Unlike the search list fragment, the presenter lands in a field named injectedPresenter, so
    // a renamed field must be renamed here too.
    instance.injectedPresenter = presenter.get();
  }
}
