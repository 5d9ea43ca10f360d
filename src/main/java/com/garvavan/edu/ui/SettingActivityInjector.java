/*
 * Injects a SettingActivity from four providers. DaggerMvpActivityMembersInjector receives the
 * fragment injector, then SettingPresenter, Storage and UserSession are fetched with get() into
 * presenter, preferences and userSession. The parameter order differs from MainActivityInjector,
 * so callers of create must pass the presenter provider second here.
 */
package com.garvavan.edu.ui;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.presenter.other.SettingPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<SettingPresenter> settingPresenterProvider;

  /**
   * Holds the Storage provider whose value becomes the activity's preferences field.
   */
  private final Provider<Storage> archLibProvider;

  private final Provider<UserSession> coreProvider;

  public SettingActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SettingPresenter> settingPresenterProvider,
      Provider<Storage> archLibProvider,
      Provider<UserSession> coreProvider) {
    // These checks apply only when assertions are enabled. Otherwise a null provider throws
    // NullPointerException later, at get().
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
    assert archLibProvider != null;
    this.archLibProvider = archLibProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SettingPresenter> settingPresenterProvider,
      Provider<Storage> archLibProvider,
      Provider<UserSession> coreProvider) {
    return new SettingActivityInjector(
        androidInjectorProvider, settingPresenterProvider, archLibProvider, coreProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      // Thrown before any provider is read, so a null activity gets no partial state.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    instance.presenter = settingPresenterProvider.get();
    // Storage goes into the field named preferences, as in MainActivity.
    instance.preferences = archLibProvider.get();
    instance.userSession = coreProvider.get();
  }
}
