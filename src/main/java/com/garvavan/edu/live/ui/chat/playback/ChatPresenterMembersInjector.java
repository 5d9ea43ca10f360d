/*
 * Dagger members injector that fills ChatPresenter's repository field from a provider; create()
 * and the constructor only store the provider, and the lookup happens in injectMembers.
 */
package com.garvavan.edu.live.ui.chat.playback;

import com.garvavan.edu.live.loader.CourseStatusView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenterMembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<CourseStatusView> repositoryProvider;
  
  public ChatPresenterMembersInjector(Provider<CourseStatusView> repositoryProvider) {
    assert (repositoryProvider != null);
    this.repositoryProvider = repositoryProvider;
  }
  
  public static MembersInjector<ChatPresenter> create(Provider<CourseStatusView> repositoryProvider) {
    return new ChatPresenterMembersInjector(repositoryProvider);
  }
  
  @Override
  public void injectMembers(ChatPresenter presenter) {
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so its binding decides whether presenters share one
    // repository.
    presenter.repository = repositoryProvider.get();
  }
}
