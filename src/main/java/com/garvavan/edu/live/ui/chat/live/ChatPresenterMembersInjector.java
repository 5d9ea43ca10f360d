/*
 * Fills a ChatPresenter's history loader, message sender and context from three providers, reading
 * each provider once per injectMembers call. Other presenter fields, such as the MQTT client and
 * the history flag, keep their default values.
 */
package com.garvavan.edu.live.ui.chat.live;

import android.content.Context;

import com.garvavan.edu.live.loader.ChatMessageSender;
import com.garvavan.edu.live.loader.CourseStatusView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatPresenterMembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<CourseStatusView> historyRepo;

  private final Provider<ChatMessageSender> messageRepo;

  private final Provider<Context> context;

  public ChatPresenterMembersInjector(
      Provider<CourseStatusView> historyRepo,
      Provider<ChatMessageSender> messageRepo,
      Provider<Context> context) {
    // Active only with Java assertions enabled; otherwise null providers are accepted and fail
    // later in injectMembers.
    assert historyRepo != null;
    this.historyRepo = historyRepo;
    assert messageRepo != null;
    this.messageRepo = messageRepo;
    assert context != null;
    this.context = context;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<CourseStatusView> historyRepo,
      Provider<ChatMessageSender> messageRepo,
      Provider<Context> context) {
    return new ChatPresenterMembersInjector(historyRepo, messageRepo, context);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are assigned directly, so they must stay visible within this package.
    instance.historyRepo = historyRepo.get();
    instance.messageRepo = messageRepo.get();
    instance.context = context.get();
  }
}
