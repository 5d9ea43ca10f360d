/*
 * Dagger factory whose get() creates a FeedbackPresenter with its no-argument constructor and
 * injects its fields through the stored MembersInjector. Each call returns a fresh presenter.
 */
package com.garvavan.edu.presenter.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  public FeedbackPresenterFactory(MembersInjector<FeedbackPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new FeedbackPresenter());
  }

  public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> membersInjector) {
    return new FeedbackPresenterFactory(membersInjector);
  }
}
