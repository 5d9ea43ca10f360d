/*
 * Builds ArticleInfoPresenter objects for Dagger: get() creates a presenter with its no-argument
 * constructor, then hands it to the stored members injector, which fills its fields before the
 * presenter is returned.
 */
package com.garvavan.edu.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public  final class ArticleInfoPresenterFactory implements Factory<ArticleInfoPresenter> {
  private final MembersInjector<ArticleInfoPresenter>
      presenterProvider;

  public ArticleInfoPresenterFactory(MembersInjector<ArticleInfoPresenter>
       presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
 public ArticleInfoPresenter get() {
      // The presenter is constructed first, so the injector always receives a non-null instance.
      return MembersInjectors.injectMembers(
        presenterProvider, new ArticleInfoPresenter());
  }

  public static Factory<ArticleInfoPresenter> create(
       MembersInjector<ArticleInfoPresenter>
          presenterProvider) {
      return new ArticleInfoPresenterFactory(presenterProvider);
  }
}
