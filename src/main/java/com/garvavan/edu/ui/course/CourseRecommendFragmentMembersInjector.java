/*
 * Supplies a CourseRecommendFragment with its Dagger members. The constructor and create only keep
 * the child fragment injector provider. injectMembers delegates to injectFragment, which refuses a
 * null fragment and then passes the fragment with that provider to
 * DaggerMvpFragmentMembersInjector, the same helper the other plain course fragments use.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CourseRecommendFragmentMembersInjector implements MembersInjector<CourseRecommendFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  public CourseRecommendFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
  }

  public static MembersInjector<CourseRecommendFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
    return new CourseRecommendFragmentMembersInjector(childFragmentInjector);
  }

  @Override
  public void injectMembers(CourseRecommendFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CourseRecommendFragment instance) {
    // A null target fails here with a NullPointerException before the provider is passed on, so
    // nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
  }
}
