/*
 * Dagger factory that supplies a UserDataRepository by passing the EduRepositoryImpl from its
 * provider to RepositoryModule.provideTeacherRepository; get() and create() both lead to this
 * path.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.data.repositoryimp.EduRepositoryImpl;
import com.garvavan.edu.domain.repository.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseRepositoryFactory implements Factory {
    private final Provider<EduRepositoryImpl> repositoryProvider;

    @Override
    public Object get() {
        return provideCourseRepository();
    }

    public CourseRepositoryFactory(Provider<EduRepositoryImpl> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public UserDataRepository provideCourseRepository() {
        // Each call fetches from the provider anew, with no caching here, and a null from the
        // module method makes checkNotNull throw.
        return Preconditions.checkNotNull(RepositoryModule.provideTeacherRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserDataRepository> create(Provider<EduRepositoryImpl> repositoryProvider) {
        return new CourseRepositoryFactory(repositoryProvider);
    }
}
