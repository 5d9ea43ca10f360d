/*
 * Fills a CourseSearchListFragment's injected members. Two providers are stored at construction:
 * the child fragment injector and the list presenter. injectMembers delegates to injectFragment,
 * which rejects null, hands the child fragment injector provider to
 * DaggerMvpListFragmentMembersInjector, the helper for list fragments, and then assigns a
 * presenter taken from its provider.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.presenter.course.CourseSearchListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CourseSearchListFragmentMembersInjector implements MembersInjector<CourseSearchListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<CourseSearchListPresenter> presenter;

  public CourseSearchListFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CourseSearchListPresenter> presenter) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<CourseSearchListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CourseSearchListPresenter> presenter) {
    return new CourseSearchListFragmentMembersInjector(childFragmentInjector, presenter);
  }

  @Override
  public void injectMembers(CourseSearchListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CourseSearchListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The list fragment helper is used here, unlike the plain fragment helper used by the course
    // tab injectors.
    DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
    // A presenter is fetched from the provider on each injection and written into the fragment's
    // presenter field.
    instance.presenter = presenter.get();
  }
}
