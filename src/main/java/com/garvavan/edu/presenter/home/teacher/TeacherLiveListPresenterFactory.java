/*
 * Supplies TeacherLiveListPresenter instances in two stages. First the live use case is pulled
 * from its provider and passed to the constructor, then the members injector fills the remaining
 * fields on the new object. create() and the constructor take the same two arguments, and both
 * must be non-null, which is checked only when assertions are enabled.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.edu.domain.TeacherLiveUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * @Description: TeacherLiveListPresenterFactory
 */

@SuppressWarnings("all")
public final class TeacherLiveListPresenterFactory implements Factory<TeacherLiveListPresenter> {
  private final MembersInjector<TeacherLiveListPresenter>
      membersInjector;

  private final Provider<TeacherLiveUseCase> liveUseCaseProvider;

  public TeacherLiveListPresenterFactory(
      MembersInjector<TeacherLiveListPresenter> membersInjector,
      Provider<TeacherLiveUseCase> liveUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert liveUseCaseProvider != null;
    this.liveUseCaseProvider = liveUseCaseProvider;
  }

  @Override
  public TeacherLiveListPresenter get() {
    // Constructor injection runs before member injection, so the use case is available inside the
    // constructor while the injected fields are not yet set.
    return MembersInjectors.injectMembers(
        membersInjector, new TeacherLiveListPresenter(liveUseCaseProvider.get()));
  }

  public static Factory<TeacherLiveListPresenter> create(
      MembersInjector<TeacherLiveListPresenter> membersInjector,
      Provider<TeacherLiveUseCase> liveUseCaseProvider) {
    return new TeacherLiveListPresenterFactory(membersInjector, liveUseCaseProvider);
  }
}
