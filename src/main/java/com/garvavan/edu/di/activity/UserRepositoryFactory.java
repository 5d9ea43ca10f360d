/*
 * Dagger factory that supplies a CourseRepository by passing the CourseDataRepositoryImp from its
 * provider to RepositoryModule.provideCourseRepository; get() and create() both lead to this path.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.data.repositoryimp.CourseDataRepositoryImp;
import com.garvavan.edu.domain.repository.CourseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory {
    private final Provider<CourseDataRepositoryImp> repositoryProvider;

    @Override
    public Object get() {
        return provideUserRepository();
    }

    public UserRepositoryFactory(Provider<CourseDataRepositoryImp> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public CourseRepository provideUserRepository() {
        // Each call fetches from the provider anew, with no caching here, and a null from the
        // module method makes checkNotNull throw.
        return Preconditions.checkNotNull(RepositoryModule.provideCourseRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CourseRepository> create(Provider<CourseDataRepositoryImp> repositoryProvider) {
        return new UserRepositoryFactory(repositoryProvider);
    }
}
