/*
 * Hands out UserDataUseCase.HistoryViewUseCase objects for Dagger by constructing each one with a
 * UserDataRepository from the provider and then running the members injector on it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_HistoryViewUseCase_Factory
    implements Factory<UserDataUseCase.HistoryViewUseCase> {
  private final MembersInjector<UserDataUseCase.HistoryViewUseCase> historyViewUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_HistoryViewUseCase_Factory(
      MembersInjector<UserDataUseCase.HistoryViewUseCase> historyViewUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Active only under assertions; with them disabled a null dependency shows up later as a
    // NullPointerException in get().
    assert historyViewUseCaseMembersInjector != null;
    this.historyViewUseCaseMembersInjector = historyViewUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.HistoryViewUseCase get() {
    // Constructor injection comes first and member injection second, and every call returns a new
    // object.
    return MembersInjectors.injectMembers(
        historyViewUseCaseMembersInjector,
        new UserDataUseCase.HistoryViewUseCase(userDataRepositoryProvider.get()));
  }

  /**
   * Delegates to the constructor with no extra logic.
   */
  public static Factory<UserDataUseCase.HistoryViewUseCase> create(
      MembersInjector<UserDataUseCase.HistoryViewUseCase> historyViewUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_HistoryViewUseCase_Factory(
        historyViewUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
