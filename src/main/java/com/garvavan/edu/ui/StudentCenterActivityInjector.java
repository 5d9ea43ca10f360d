/*
 * Injects a StudentCenterActivity. DaggerMvpActivityMembersInjector installs the fragment
 * injector, then StudentCenterPresenter and UserSession are read with get() into presenter and
 * userSession. The static create method builds the same injector as the constructor.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.user.StudentCenterPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StudentCenterActivityInjector implements MembersInjector<StudentCenterActivity> {
  /**
   * Provides the fragment DispatchingAndroidInjector that injectFragmentInjector attaches to the
   * activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<StudentCenterPresenter> studentCenterPresenterProvider;

  private final Provider<UserSession> coreProvider;

  public StudentCenterActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<StudentCenterPresenter> studentCenterPresenterProvider,
      Provider<UserSession> coreProvider) {
    // Active only with assertions enabled. With them off, a null provider is stored and fails at
    // the first get() in injectMembers.
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert studentCenterPresenterProvider != null;
    this.studentCenterPresenterProvider = studentCenterPresenterProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<StudentCenterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<StudentCenterPresenter> studentCenterPresenterProvider,
      Provider<UserSession> coreProvider) {
    return new StudentCenterActivityInjector(
        androidInjectorProvider, studentCenterPresenterProvider, coreProvider);
  }

  @Override
  public void injectMembers(StudentCenterActivity instance) {
    if (instance == null) {
      // A null activity throws here before any provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    // A new injectMembers call on the same activity runs get() again and overwrites both fields.
    instance.presenter = studentCenterPresenterProvider.get();
    instance.userSession = coreProvider.get();
  }
}
