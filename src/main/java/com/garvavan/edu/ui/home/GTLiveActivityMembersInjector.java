/*
 * Fills the injectable members of a GTLiveActivity from three providers that the constructor or
 * create stores. injectMembers rejects a null activity and hands the fragment-injector provider to
 * the list-activity helper. It then assigns one presenter and one UserSession from their
 * providers. The session goes into the field named dataManager, not coreService as in
 * ExpAreaActivity, so renaming that field means changing this assignment too.
 */
package com.garvavan.edu.ui.home;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.home.GTListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class GTLiveActivityMembersInjector implements MembersInjector<GTLiveActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<GTListPresenter> presenterProvider;
  private final Provider<UserSession> coreServicesProvider;

  public GTLiveActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<GTListPresenter> presenterProvider,
      Provider<UserSession> coreServicesProvider) {
    // With assertions disabled these checks do nothing, and a null provider is only found when
    // injectMembers uses it.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert coreServicesProvider != null;
    this.coreServicesProvider = coreServicesProvider;
  }

  public static MembersInjector<GTLiveActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<GTListPresenter> presenterProvider,
      Provider<UserSession> coreServicesProvider) {
    return new GTLiveActivityMembersInjector(
        fragmentInjectorProvider, presenterProvider, coreServicesProvider);
  }

  @Override
  public void injectMembers(GTLiveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
    instance.dataManager = coreServicesProvider.get();
  }
}
