/*
 * Supplies a MyCourseTabFragment with its Dagger members. Only the child fragment injector
 * provider is stored. injectMembers forwards to injectFragment, which throws on a null fragment
 * and otherwise hands the fragment and the provider to DaggerMvpFragmentMembersInjector.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyCourseTabFragmentMembersInjector implements MembersInjector<MyCourseTabFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  public MyCourseTabFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
  }

  public static MembersInjector<MyCourseTabFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
    return new MyCourseTabFragmentMembersInjector(childFragmentInjector);
  }

  @Override
  public void injectMembers(MyCourseTabFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MyCourseTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not its value; the helper decides when get() is called.
    DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
  }
}
