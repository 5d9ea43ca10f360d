/*
 * Wires LivePresenter's five loader fields, one provider per field: room info, chat history,
 * course video, teacher detail and video detail. LivePresenterFactory runs it on each new
 * presenter, and LivePresenter needs all five set before load() or destory().
 */
package com.garvavan.edu.live.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePresenterMembersInjector implements MembersInjector<LivePresenter> {
  private final Provider<RoomInfoLoader> roomInfoLoaderProvider;

  private final Provider<ChatHistoryLoader> chatMessageLoaderProvider;

  private final Provider<CourseVideoLoader> courseVideoLoaderProvider;

  private final Provider<TeacherDetailLoader> teacherDetailLoaderProvider;

  private final Provider<VideoDetailLoader> videoDetailLoaderProvider;

  public LivePresenterMembersInjector(Provider<RoomInfoLoader> roomInfoLoaderProvider,
      Provider<ChatHistoryLoader> chatMessageLoaderProvider,
      Provider<CourseVideoLoader> courseVideoLoaderProvider,
      Provider<TeacherDetailLoader> teacherDetailLoaderProvider,
      Provider<VideoDetailLoader> videoDetailLoaderProvider) {
    // Each assert runs only with Java assertions enabled; otherwise a null provider is stored and
    // fails at injection time.
    assert roomInfoLoaderProvider != null;
    this.roomInfoLoaderProvider = roomInfoLoaderProvider;
    assert chatMessageLoaderProvider != null;
    this.chatMessageLoaderProvider = chatMessageLoaderProvider;
    assert courseVideoLoaderProvider != null;
    this.courseVideoLoaderProvider = courseVideoLoaderProvider;
    assert teacherDetailLoaderProvider != null;
    this.teacherDetailLoaderProvider = teacherDetailLoaderProvider;
    assert videoDetailLoaderProvider != null;
    this.videoDetailLoaderProvider = videoDetailLoaderProvider;
  }

  public static MembersInjector<LivePresenter> create(
      Provider<RoomInfoLoader> roomInfoLoaderProvider,
      Provider<ChatHistoryLoader> chatMessageLoaderProvider,
      Provider<CourseVideoLoader> courseVideoLoaderProvider,
      Provider<TeacherDetailLoader> teacherDetailLoaderProvider,
      Provider<VideoDetailLoader> videoDetailLoaderProvider) {
    return new LivePresenterMembersInjector(roomInfoLoaderProvider, chatMessageLoaderProvider, courseVideoLoaderProvider, teacherDetailLoaderProvider, videoDetailLoaderProvider);
  }

  @Override
  public void injectMembers(LivePresenter instance) {
    // A null presenter is rejected before any provider is queried, so no loader is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter releases every loader assigned here in destory().
    instance.roomInfoLoader = roomInfoLoaderProvider.get();
    // The presenter restarts this loader after each successful room-info result.
    instance.chatMessageLoader = chatMessageLoaderProvider.get();
    instance.courseVideoLoader = courseVideoLoaderProvider.get();
    instance.teacherDetailLoader = teacherDetailLoaderProvider.get();
    instance.videoDetailLoader = videoDetailLoaderProvider.get();
  }
}
