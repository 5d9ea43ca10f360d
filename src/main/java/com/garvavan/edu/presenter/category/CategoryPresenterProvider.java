/*
 * Creates CategoryPresenter instances by calling its no-argument constructor and passing each new
 * object through the stored members injector, which sets its use cases and session before the
 * instance is returned.
 */
package com.garvavan.edu.presenter.category;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CategoryPresenterProvider implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;

  public CategoryPresenterProvider(MembersInjector<CategoryPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CategoryPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CategoryPresenter());
  }

  public static Factory<CategoryPresenter> create(MembersInjector<CategoryPresenter> membersInjector) {
    return new CategoryPresenterProvider(membersInjector);
  }
}
