/*
 * Fills the two injectable members of a TeacherArticlesListFragment from providers held in final
 * fields. The create factory and the constructor only store the providers. injectMembers forwards
 * to injectArticlesFragment, which throws a NullPointerException for a null target before anything
 * is written.
 */
package com.garvavan.edu.ui.home.teacher;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.presenter.home.teacher.TeacherArticlesPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the child fragment injector, then presenter, on TeacherArticlesListFragment. get()
 * is called once per provider per injection.
 */
public final class TeacherArticlesListFragmentInjector implements MembersInjector<TeacherArticlesListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<TeacherArticlesPresenter> presenterProvider;

  public TeacherArticlesListFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TeacherArticlesPresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled, so without them a null provider is
    // stored unchecked.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherArticlesListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TeacherArticlesPresenter> presenterProvider) {
    return new TeacherArticlesListFragmentInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TeacherArticlesListFragment instance) {
    injectArticlesFragment(instance);
  }

  public void injectArticlesFragment(TeacherArticlesListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
    // The presenter field is package-visible so it can be written directly. Each injection calls
    // get() again, so whether repeated injections share one presenter depends on the provider's
    // binding.
    instance.presenter = presenterProvider.get();
  }
}
