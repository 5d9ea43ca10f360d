/*
 * Builds a UserDataUseCase.CardSoonUseCase for Dagger: get() takes a UserDataRepository from the
 * stored provider, passes it to the constructor, then runs the members injector on the new object
 * before returning it.
 */
package com.garvavan.edu.domain;

import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserDataUseCase_CardSoonUseCase_Factory implements Factory<UserDataUseCase.CardSoonUseCase> {
  private final MembersInjector<UserDataUseCase.CardSoonUseCase> cardSoonUseCaseMembersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataUseCase_CardSoonUseCase_Factory(
      MembersInjector<UserDataUseCase.CardSoonUseCase> cardSoonUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // kept and fails with a NullPointerException on the first get().
    assert cardSoonUseCaseMembersInjector != null;
    this.cardSoonUseCaseMembersInjector = cardSoonUseCaseMembersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataUseCase.CardSoonUseCase get() {
    // Each call builds a new use case and asks the provider again, so whether two instances share
    // one repository depends on how that provider is scoped.
    return MembersInjectors.injectMembers(
        cardSoonUseCaseMembersInjector,
        new UserDataUseCase.CardSoonUseCase(userDataRepositoryProvider.get()));
  }

  public static Factory<UserDataUseCase.CardSoonUseCase> create(
      MembersInjector<UserDataUseCase.CardSoonUseCase> cardSoonUseCaseMembersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataUseCase_CardSoonUseCase_Factory(
        cardSoonUseCaseMembersInjector, userDataRepositoryProvider);
  }
}
