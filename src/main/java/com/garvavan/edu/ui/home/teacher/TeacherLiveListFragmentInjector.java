/*
 * Fills the three injectable members of a TeacherLiveListFragment: its child fragment injector,
 * the user session and the list presenter. create and the constructor only store the providers.
 * injectMembers forwards to injectLiveListFragment, which throws a NullPointerException for a null
 * target and then sets the members in a fixed order, resolving each provider once per injection.
 */
package com.garvavan.edu.ui.home.teacher;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.home.teacher.TeacherLiveListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TeacherLiveListFragmentInjector implements MembersInjector<TeacherLiveListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<TeacherLiveListPresenter> presenterProvider;

  public TeacherLiveListFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<UserSession> userSessionProvider,
      Provider<TeacherLiveListPresenter> presenterProvider) {
    // These asserts only act when Java assertions are enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherLiveListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<UserSession> userSessionProvider,
      Provider<TeacherLiveListPresenter> presenterProvider) {
    return new TeacherLiveListFragmentInjector(fragmentInjector, userSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeacherLiveListFragment instance) {
    injectLiveListFragment(instance);
  }

  public void injectLiveListFragment(TeacherLiveListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
    // Assigns the fragment's package-visible userSession, which onCourseSelected reads to check
    // the login and token.
    instance.userSession = userSessionProvider.get();
    // The presenter goes into liveListPresenter, not a field named presenter. createPresenter
    // returns that field, so it returns null until this line has run.
    instance.liveListPresenter = presenterProvider.get();
  }
}
