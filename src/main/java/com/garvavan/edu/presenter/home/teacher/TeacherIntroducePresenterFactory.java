/*
 * Supplies TeacherIntroducePresenter instances. Each get() builds a fresh presenter with its
 * no-argument constructor, runs the stored members injector over it, and then returns it.
 */
package com.garvavan.edu.presenter.home.teacher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @Description: TeacherIntroducePresenterFactory
 */

@SuppressWarnings("all")
public final class TeacherIntroducePresenterFactory implements Factory<TeacherIntroducePresenter> {
  private final MembersInjector<TeacherIntroducePresenter>
      membersInjector;

  public TeacherIntroducePresenterFactory(MembersInjector<TeacherIntroducePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TeacherIntroducePresenter get() {
    // Every call creates a new presenter, so this factory never hands out the same object twice.
    // Field injection happens after construction, so injected fields are still unset inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new TeacherIntroducePresenter());
  }

  public static Factory<TeacherIntroducePresenter> create(
      MembersInjector<TeacherIntroducePresenter> membersInjector) {
    return new TeacherIntroducePresenterFactory(membersInjector);
  }
}
