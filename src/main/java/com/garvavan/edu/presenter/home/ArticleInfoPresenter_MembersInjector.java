/*
 * Fills the dependency fields of an already constructed ArticleInfoPresenter. Four providers are
 * stored at construction. Each injectMembers call asks every provider for a value and writes it
 * straight into a package-visible field of the presenter, so the presenter has to sit in this
 * package. Whether a call yields a new or a shared object depends on each provider's binding, not
 * on this class.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public  final class ArticleInfoPresenter_MembersInjector
    implements MembersInjector<ArticleInfoPresenter> {
  private final Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider;

  private final Provider<UserSession> userManagerProvider;

  private final Provider<HomeDataUseCase.GetHotNewsListUseCase> hotNewsListUseCaseProvider;


  private final Provider<HomeDataUseCase.GetRelateClassListUseCase> relateClassListUseCaseProvider;

  public ArticleInfoPresenter_MembersInjector(Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider,
      Provider<UserSession> userManagerProvider,Provider<HomeDataUseCase.GetHotNewsListUseCase> hotNewsListUseCaseProvider,Provider<HomeDataUseCase.GetRelateClassListUseCase> relateClassListUseCaseProvider
                                      ) {
    assert likeAndClickNumAddUseCaseProvider != null;
    this.likeAndClickNumAddUseCaseProvider = likeAndClickNumAddUseCaseProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert hotNewsListUseCaseProvider != null;
    this.hotNewsListUseCaseProvider = hotNewsListUseCaseProvider;
    assert relateClassListUseCaseProvider != null;
    this.relateClassListUseCaseProvider =relateClassListUseCaseProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor. The third parameter is named
   * hotNewsListUseCase but is still a provider, and it is passed through in the same position.
   */
  public static MembersInjector<ArticleInfoPresenter> create(
      Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider,
      Provider<UserSession> userManagerProvider,Provider<HomeDataUseCase.GetHotNewsListUseCase> hotNewsListUseCase,
      Provider<HomeDataUseCase.GetRelateClassListUseCase> relateClassListUseCaseProvider
                                                              ) {
    return new ArticleInfoPresenter_MembersInjector(
        likeAndClickNumAddUseCaseProvider, userManagerProvider, hotNewsListUseCase, relateClassListUseCaseProvider);
  }

  @Override
  public void injectMembers(ArticleInfoPresenter instance) {
    // Fails fast with a NullPointerException instead of writing fields of a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.likeAndClickNumAddUseCase = likeAndClickNumAddUseCaseProvider.get();
    // The UserSession provider feeds the field named appCore.
    instance.appCore = userManagerProvider.get();
    instance.getHotNewsListUseCase=hotNewsListUseCaseProvider.get();
    instance.getRelateClassListUseCase=relateClassListUseCaseProvider.get();

  }
}
