/*
 * Fills the accountManager field of a TeacherLiveUseCase from a UserSession provider. Factories
 * call it right after construction.
 */
package com.garvavan.edu.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherLiveUseCase_MembersInjector implements MembersInjector<TeacherLiveUseCase> {
  private final Provider<com.garvavan.edu.core.UserSession> accountManagerProvider;

  public TeacherLiveUseCase_MembersInjector(
      Provider<com.garvavan.edu.core.UserSession> accountManagerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<TeacherLiveUseCase> create(
      Provider<com.garvavan.edu.core.UserSession> accountManagerProvider) {
    return new TeacherLiveUseCase_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(TeacherLiveUseCase instance) {
    // A null instance fails at once with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so each instance gets whatever it returns at that
    // moment.
    instance.accountManager = accountManagerProvider.get();
  }
}
