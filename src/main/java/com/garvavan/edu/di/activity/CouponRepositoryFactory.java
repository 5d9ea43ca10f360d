/*
 * Dagger factory that supplies a UserRepository by passing the AccountRepositoryImpl from its
 * provider to RepositoryModule.provideUserRepository; get() and create() both lead to this path.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.data.repositoryimp.AccountRepositoryImpl;
import com.garvavan.edu.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory {
    private final Provider<AccountRepositoryImpl> repositoryProvider;

    @Override
    public Object get() {
        return provideCouponRepository();
    }

    public CouponRepositoryFactory(Provider<AccountRepositoryImpl> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public UserRepository provideCouponRepository() {
        // Each call fetches from the provider anew, with no caching here, and a null from the
        // module method makes checkNotNull throw.
        return Preconditions.checkNotNull(RepositoryModule.provideUserRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserRepository> create(Provider<AccountRepositoryImpl> repositoryProvider) {
        return new CouponRepositoryFactory(repositoryProvider);
    }
}
