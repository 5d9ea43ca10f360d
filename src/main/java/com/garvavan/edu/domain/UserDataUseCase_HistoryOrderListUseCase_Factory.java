/*
 * Dagger factory for UserDataUseCase.HistoryOrderListUseCase: the constructor receives a
 * UserDataRepository pulled from the provider, and member injection then runs on the finished
 * object, in that order, before it is returned.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_HistoryOrderListUseCase_Factory
    implements Factory<UserDataUseCase.HistoryOrderListUseCase> {
  private final MembersInjector<UserDataUseCase.HistoryOrderListUseCase> historyOrderListUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_HistoryOrderListUseCase_Factory(
      MembersInjector<UserDataUseCase.HistoryOrderListUseCase> historyOrderListUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Both checks are Java assertions, so a null provider or injector passes silently when
    // assertions are off and throws only once get() dereferences it.
    assert historyOrderListUseCaseMembersInjector != null;
    this.historyOrderListUseCaseMembersInjector = historyOrderListUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.HistoryOrderListUseCase get() {
    // The provider is read on each call and a new use case is built every time, so no instance is
    // cached here.
    return MembersInjectors.injectMembers(
        historyOrderListUseCaseMembersInjector,
        new UserDataUseCase.HistoryOrderListUseCase(userDataRepositoryProvider.get()));
  }

  /**
   * Thin static wrapper over the constructor.
   */
  public static Factory<UserDataUseCase.HistoryOrderListUseCase> create(
      MembersInjector<UserDataUseCase.HistoryOrderListUseCase> historyOrderListUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_HistoryOrderListUseCase_Factory(
        historyOrderListUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
