/*
 * Creates ArticlesListPresenter objects: get() builds one with the no-argument constructor, then
 * passes it through the stored members injector so its fields are set before it is returned.
 */
package com.garvavan.edu.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public  final class ArticlesListPresenterFactory implements Factory<ArticlesListPresenter> {
  private final MembersInjector<ArticlesListPresenter>
      presenterProvider;

  public ArticlesListPresenterFactory(MembersInjector<ArticlesListPresenter>
       presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
 public ArticlesListPresenter get() {
      // Each call to get() yields a new presenter, because nothing is cached here.
      return MembersInjectors.injectMembers(
        presenterProvider, new ArticlesListPresenter());
  }

  public static Factory<ArticlesListPresenter> create(
       MembersInjector<ArticlesListPresenter>
          presenterProvider) {
      return new ArticlesListPresenterFactory(presenterProvider);
  }
}
