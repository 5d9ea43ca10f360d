/*
 * Injects the single dependency of PlayBackPresenter: the OpenCourseListView supplied by
 * repositoryProvider is assigned to playBackRepository. Each injection calls get() exactly once,
 * and create wraps the constructor.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.edu.live.loader.OpenCourseListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayBackPresenterInjector implements MembersInjector<PlayBackPresenter> {
  private final Provider<OpenCourseListView> repositoryProvider;

  public PlayBackPresenterInjector(Provider<OpenCourseListView> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlayBackPresenter> create(
      Provider<OpenCourseListView> repositoryProvider) {
    return new PlayBackPresenterInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlayBackPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PlayBackPresenter instance) {
    // Null is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playBackRepository = repositoryProvider.get();
  }
}
