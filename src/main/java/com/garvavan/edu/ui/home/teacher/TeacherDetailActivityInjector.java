/*
 * Fills the injectable members of a TeacherDetailActivity: first the fragment injector through the
 * shared activity helper, then the presenter field from its provider. create and the constructor
 * only store the two providers. injectMembers forwards to injectDetailActivity, which throws a
 * NullPointerException on a null activity before touching anything.
 */
package com.garvavan.edu.ui.home.teacher;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.presenter.home.teacher.TeacherDetailPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TeacherDetailActivityInjector implements MembersInjector<TeacherDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<TeacherDetailPresenter> presenterProvider;

  public TeacherDetailActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TeacherDetailPresenter> presenterProvider) {
    // These null checks only run when Java assertions are enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TeacherDetailPresenter> presenterProvider) {
    return new TeacherDetailActivityInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TeacherDetailActivity instance) {
    injectDetailActivity(instance);
  }

  public void injectDetailActivity(TeacherDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unlike the list-fragment injectors, this uses the activity helper and passes it the provider
    // itself rather than its value.
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
    // One get() per injection, assigned to the package-visible presenter field.
    instance.presenter = presenterProvider.get();
  }
}
