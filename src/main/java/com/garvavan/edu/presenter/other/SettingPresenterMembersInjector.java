/*
 * Dagger members injector for SettingPresenter. The constructor keeps one Provider per @Inject
 * field. On every call, injectMembers draws a value from each provider and assigns the
 * package-private fields in a fixed order: storage, session, logout use case, then MainPresenter.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills SettingPresenter's storage, session, logout use case and update-check presenter fields.
 * The context still comes from setContext.
 */
public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<Storage> preferencesProvider;
  private final Provider<UserSession> userManagerProvider;
  private final Provider<UserUseCase.LoginOutUseCase> loginOutUseCaseProvider;
  private final Provider<MainPresenter> mainPresenterProvider;

  public SettingPresenterMembersInjector(
      Provider<Storage> preferencesProvider,
      Provider<UserSession> userManagerProvider,
      Provider<UserUseCase.LoginOutUseCase> loginOutUseCaseProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    // These asserts only run when assertions are enabled; with them off, a null provider fails
    // later, when injectMembers calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert loginOutUseCaseProvider != null;
    this.loginOutUseCaseProvider = loginOutUseCaseProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null presenter throws before any provider is touched, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.loginOutUseCase = loginOutUseCaseProvider.get();
    // Whether this MainPresenter is shared or new depends on how its provider is bound.
    // SettingPresenter calls setActivity on it before each check, so either way it gets a current
    // Activity.
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<Storage> preferencesProvider,
      Provider<UserSession> userManagerProvider,
      Provider<UserUseCase.LoginOutUseCase> loginOutUseCaseProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new SettingPresenterMembersInjector(
        preferencesProvider, userManagerProvider, loginOutUseCaseProvider, mainPresenterProvider);
  }
}
