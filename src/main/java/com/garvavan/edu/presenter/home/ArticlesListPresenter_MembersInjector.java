/*
 * Writes four dependencies into an ArticlesListPresenter after it is constructed. The constructor
 * stores one provider per dependency. injectMembers pulls a value from each provider in turn and
 * assigns it to the matching package-visible field of the given presenter.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.HomeDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public  final class ArticlesListPresenter_MembersInjector
    implements MembersInjector<ArticlesListPresenter> {
  private final Provider<HomeDataUseCase.GetArticlesListUseCase> getArticlesListUseCaseProvider;
  private final Provider<HomeDataUseCase.GetHotArticlesListUseCase> hotArticlesListUseCaseProvider;
  private final Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider;
  private final Provider<UserSession> userManagerProvider;

  /**
   * The argument order here must match create() and the fields: article list, hot article list,
   * likeAndClickNumAddUseCase, then the user session.
   */
  public ArticlesListPresenter_MembersInjector(
      Provider<HomeDataUseCase.GetArticlesListUseCase> getArticlesListUseCaseProvider,
      Provider<HomeDataUseCase.GetHotArticlesListUseCase> hotArticlesListUseCaseProvider,
      Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider,
      Provider<UserSession> userManagerProvider) {
    // Assertions only run when the JVM enables them. With assertions off, a null provider is
    // stored anyway and only fails later, inside injectMembers.
    assert getArticlesListUseCaseProvider != null;
    this.getArticlesListUseCaseProvider = getArticlesListUseCaseProvider;
    assert hotArticlesListUseCaseProvider != null;
    this.hotArticlesListUseCaseProvider = hotArticlesListUseCaseProvider;
    assert likeAndClickNumAddUseCaseProvider != null;
    this.likeAndClickNumAddUseCaseProvider = likeAndClickNumAddUseCaseProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ArticlesListPresenter> create(
      Provider<HomeDataUseCase.GetArticlesListUseCase> getArticlesListUseCaseProvider,
      Provider<HomeDataUseCase.GetHotArticlesListUseCase> hotArticlesListUseCaseProvider,
      Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider,
      Provider<UserSession> userManagerProvider) {
    return new ArticlesListPresenter_MembersInjector(
        getArticlesListUseCaseProvider, hotArticlesListUseCaseProvider,likeAndClickNumAddUseCaseProvider,userManagerProvider);
  }

  @Override
  public void injectMembers(ArticlesListPresenter instance) {
    // A null target is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getArticlesListUseCase = getArticlesListUseCaseProvider.get();
    instance.getHotArticlesListUseCase=hotArticlesListUseCaseProvider.get();
    instance.likeAndClickNumAddUseCase=likeAndClickNumAddUseCaseProvider.get();
    // The UserSession provider is stored in the field named appCore.
    instance.appCore=userManagerProvider.get();
  }
}
