/*
 * Builds HomeArticleListUseCase instances for Dagger. Each get() asks one provider for a
 * HomeDataRepository and another for a Storage, passes both to the constructor (which also builds
 * the loader), then runs member injection on the result.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeArticleListUseCase_Factory implements Factory<HomeArticleListUseCase> {
  /**
   * Applied after construction, when the loader already exists.
   */
  private final MembersInjector<HomeArticleListUseCase> homeArticleListUseCaseMembersInjector;

  private final Provider<HomeDataRepository> homeDataRepositoryProvider;

  private final Provider<Storage> dataCacheProvider;

  public HomeArticleListUseCase_Factory(MembersInjector<HomeArticleListUseCase> homeArticleListUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider, Provider<Storage> dataCacheProvider) {  
    assert homeArticleListUseCaseMembersInjector != null;
    this.homeArticleListUseCaseMembersInjector = homeArticleListUseCaseMembersInjector;
    // These checks hold only with assertions enabled; a null provider otherwise throws a
    // NullPointerException when get() calls it.
    assert homeDataRepositoryProvider != null;
    this.homeDataRepositoryProvider = homeDataRepositoryProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public HomeArticleListUseCase get() {  
    // Both providers are called on each get(), so every use case gets whatever instances they
    // return at that moment.
    return MembersInjectors.injectMembers(
        homeArticleListUseCaseMembersInjector, new HomeArticleListUseCase(homeDataRepositoryProvider.get(), dataCacheProvider.get()));
  }

  /**
   * Static shortcut equal to the three-argument constructor.
   */
  public static Factory<HomeArticleListUseCase> create(MembersInjector<HomeArticleListUseCase> homeArticleListUseCaseMembersInjector, Provider<HomeDataRepository> homeDataRepositoryProvider, Provider<Storage> dataCacheProvider) {  
    return new HomeArticleListUseCase_Factory(homeArticleListUseCaseMembersInjector, homeDataRepositoryProvider, dataCacheProvider);
  }
}
