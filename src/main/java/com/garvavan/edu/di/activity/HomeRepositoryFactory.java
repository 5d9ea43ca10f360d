/*
 * Dagger factory that supplies a HomeDataRepository by passing the HomeDataRepositoryImp from its
 * provider to RepositoryModule.provideHomeDataRepository; get() and create() both lead to this
 * path.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.data.repositoryimp.HomeDataRepositoryImp;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeRepositoryFactory implements Factory {
    private final Provider<HomeDataRepositoryImp> repositoryProvider;

    @Override
    public Object get() {
        return provideHomeRepository();
    }

    public HomeRepositoryFactory(Provider<HomeDataRepositoryImp> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public HomeDataRepository provideHomeRepository() {
        // Each call fetches from the provider anew, with no caching here, and a null from the
        // module method makes checkNotNull throw.
        return Preconditions.checkNotNull(RepositoryModule.provideHomeDataRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeDataRepository> create(Provider<HomeDataRepositoryImp> repositoryProvider) {
        return new HomeRepositoryFactory(repositoryProvider);
    }
}
