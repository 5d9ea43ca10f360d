/*
 * Sets the three fields HistoryOrderListPresenter depends on: the user session, the order-history
 * use case and the cancel-order use case. Each provider is asked for a value only when
 * injectPresenter runs, and injectMembers calls it directly. A null presenter triggers
 * NullPointerException before any field is written. The activity field is not covered here and
 * must be set on the presenter separately.
 */
package com.garvavan.edu.presenter.order;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.UserDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class HistoryOrderListPresenterMembersInjector
    implements MembersInjector<HistoryOrderListPresenter> {
  private final Provider<UserSession> userRepositoryProvider;

  private final Provider<UserDataUseCase.HistoryOrderListUseCase> historyOrderListUseCaseProvider;
  private final Provider<UserDataUseCase.CancelOrderUseCase> cancelOrderUseCaseProvider;

  @Override
  public void injectMembers(HistoryOrderListPresenter instance) {
    injectPresenter(instance);
  }

  public HistoryOrderListPresenterMembersInjector(
      Provider<UserSession> userRepositoryProvider,
      Provider<UserDataUseCase.HistoryOrderListUseCase> historyOrderListUseCaseProvider,
      Provider<UserDataUseCase.CancelOrderUseCase> cancelOrderUseCaseProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert historyOrderListUseCaseProvider != null;
    this.historyOrderListUseCaseProvider = historyOrderListUseCaseProvider;
    assert cancelOrderUseCaseProvider != null;
    this.cancelOrderUseCaseProvider = cancelOrderUseCaseProvider;
  }

  public static MembersInjector<HistoryOrderListPresenter> create(
      Provider<UserSession> userRepositoryProvider,
      Provider<UserDataUseCase.HistoryOrderListUseCase> historyOrderListUseCaseProvider,
      Provider<UserDataUseCase.CancelOrderUseCase> cancelOrderUseCaseProvider) {
    return new HistoryOrderListPresenterMembersInjector(
        userRepositoryProvider, historyOrderListUseCaseProvider, cancelOrderUseCaseProvider);
  }

  /**
   * Runs after construction, so the presenter's fields stay null until this completes. loadPage
   * and cancelOrder both read userRepository, so calling them before injection would fail.
   */
  public void injectPresenter(HistoryOrderListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.historyOrderListUseCase = historyOrderListUseCaseProvider.get();
    instance.cancelOrderUseCase = cancelOrderUseCaseProvider.get();
  }
}
