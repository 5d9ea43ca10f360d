/*
 * Sets FeedbackPresenter's single @Inject field, the account repository, from a Provider. The
 * value is fetched anew on each injectMembers call.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.edu.data.repositoryimp.AccountRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackPresenterMembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<AccountRepositoryImpl> repositoryProvider;

  public FeedbackPresenterMembersInjector(Provider<AccountRepositoryImpl> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null presenter is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<FeedbackPresenter> create(Provider<AccountRepositoryImpl> repositoryProvider) {
    return new FeedbackPresenterMembersInjector(repositoryProvider);
  }
}
