/*
 * Builds CategoryListPresenter instances by constructing one with the no-argument constructor and
 * running the stored members injector on it before returning it.
 */
package com.garvavan.edu.presenter.category;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CategoryListPresenterProvider implements Factory<CategoryListPresenter> {
  private final MembersInjector<CategoryListPresenter> membersInjector;

  public CategoryListPresenterProvider(MembersInjector<CategoryListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CategoryListPresenter get() {
    // Every get call constructs a new presenter, so callers never receive the same instance twice
    // from this method.
    return MembersInjectors.injectMembers(membersInjector, new CategoryListPresenter());
  }

  public static Factory<CategoryListPresenter> create(MembersInjector<CategoryListPresenter> membersInjector) {
    return new CategoryListPresenterProvider(membersInjector);
  }
}
