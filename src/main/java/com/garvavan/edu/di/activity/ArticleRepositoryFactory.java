/*
 * Dagger factory that supplies an UpdateRepository by passing the MainDataRepositoryImp from its
 * provider to RepositoryModule.provideOrderRepository; get() and create() both lead to this path.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.data.repositoryimp.MainDataRepositoryImp;
import com.garvavan.edu.domain.repository.UpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticleRepositoryFactory implements Factory {
    private final Provider<MainDataRepositoryImp> repositoryProvider;

    @Override
    public Object get() {
        return provideArticleRepository();
    }

    public ArticleRepositoryFactory(Provider<MainDataRepositoryImp> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public UpdateRepository provideArticleRepository() {
        // Nothing is cached: each call fetches from the provider again, and a null from the module
        // method makes checkNotNull throw with this message.
        return Preconditions.checkNotNull(RepositoryModule.provideOrderRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateRepository> create(Provider<MainDataRepositoryImp> repositoryProvider) {
        return new ArticleRepositoryFactory(repositoryProvider);
    }
}
