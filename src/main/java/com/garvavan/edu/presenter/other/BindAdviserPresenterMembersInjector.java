/*
 * Fills the three @Inject fields of BindAdviserPresenter from Providers: the adviser lookup use
 * case, the bind use case and the user session. The constructor only stores the providers. On
 * every call, injectMembers asks each provider for a value and assigns it straight into the
 * presenter's package-private fields, which is why this class lives in the presenter's package.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.edu.domain.UserUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindAdviserPresenterMembersInjector implements MembersInjector<BindAdviserPresenter> {
  private final Provider<UserDataUseCase.GetAdviserInfoUseCase> adviserInfoUseCaseProvider;
  private final Provider<UserUseCase.BindAdviserUseCase> bindAdviserUseCaseProvider;
  private final Provider<UserSession> userManagerProvider;

  public BindAdviserPresenterMembersInjector(
      Provider<UserDataUseCase.GetAdviserInfoUseCase> adviserInfoUseCaseProvider,
      Provider<UserUseCase.BindAdviserUseCase> bindAdviserUseCaseProvider,
      Provider<UserSession> userManagerProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails later, inside injectMembers.
    assert adviserInfoUseCaseProvider != null;
    this.adviserInfoUseCaseProvider = adviserInfoUseCaseProvider;
    assert bindAdviserUseCaseProvider != null;
    this.bindAdviserUseCaseProvider = bindAdviserUseCaseProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(BindAdviserPresenter instance) {
    // A null presenter is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adviserInfoUseCase = adviserInfoUseCaseProvider.get();
    instance.bindAdviserUseCase = bindAdviserUseCaseProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<BindAdviserPresenter> create(
      Provider<UserDataUseCase.GetAdviserInfoUseCase> adviserInfoUseCaseProvider,
      Provider<UserUseCase.BindAdviserUseCase> bindAdviserUseCaseProvider,
      Provider<UserSession> userManagerProvider) {
    return new BindAdviserPresenterMembersInjector(
        adviserInfoUseCaseProvider, bindAdviserUseCaseProvider, userManagerProvider);
  }
}
