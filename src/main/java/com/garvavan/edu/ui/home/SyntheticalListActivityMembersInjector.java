/*
 * Fills the injectable members of a SyntheticalListActivity from two providers kept since
 * construction, whether built directly or through create. injectMembers refuses a null activity
 * before touching either provider. It then passes the fragment-injector provider to the
 * list-activity helper and sets the presenter field.
 */
package com.garvavan.edu.ui.home;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.presenter.home.SyntheticallListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SyntheticalListActivityMembersInjector
    implements MembersInjector<SyntheticalListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<SyntheticallListPresenter> presenterProvider;

  public SyntheticalListActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SyntheticallListPresenter> presenterProvider) {
    // Assertions only run when enabled; otherwise a null provider is stored unchecked and fails
    // when injectMembers first uses it.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SyntheticalListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SyntheticallListPresenter> presenterProvider) {
    return new SyntheticalListActivityMembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SyntheticalListActivity instance) {
    // Throwing here keeps both the base-class helper and the presenter provider from being reached
    // for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // Fills the presenter that injectedPresenter returns. Each injection asks the provider anew.
    instance.presenter = presenterProvider.get();
  }
}
