/*
 * Fills the injectable fields of an EditGenderActivity from three Providers kept since
 * construction. The static create only wraps the constructor, and injectMembers then, on a
 * non-null activity, hands the fragment-injector provider to DaggerMvpActivityMembersInjector
 * before setting userSession and presenter from one get() call each.
 */
package com.garvavan.edu.user.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.presenter.EditGenderPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditGenderMembersInjector implements MembersInjector<EditGenderActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSession> coreProvider;

  private final Provider<EditGenderPresenter> presenterProvider;

  public EditGenderMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSession> coreProvider, Provider<EditGenderPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // as given.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditGenderActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSession> coreProvider, Provider<EditGenderPresenter> presenterProvider) {
      return new EditGenderMembersInjector(fragmentInjectorProvider, coreProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditGenderActivity instance) {
    // A null target is rejected before any provider is touched, so nothing is half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // get() is called anew on every injection, so whether activities share one session or
    // presenter rests on how these providers are bound.
    instance.userSession = coreProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
