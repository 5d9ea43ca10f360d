/*
 * Dagger factory for UserApi that pulls a UserRepository from its provider on each get and passes
 * it through UserApiModule.provideUserApi. It rejects a null result.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.data.impl.UserRepository;
import com.garvavan.edu.user.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserApiModuleProvideUserApiFactory implements Factory<UserApi> {
    private final Provider<UserRepository> repositoryProvider;

    public UserApiModuleProvideUserApiFactory(Provider<UserRepository> repositoryProvider) {
        // Only checked when JVM assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserApi get() {
        // A null from the provides method throws with the given message rather than being
        // injected.
        return
                Preconditions.checkNotNull(
                        UserApiModule.provideUserApi(repositoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserApi> create(Provider<UserRepository> repositoryProvider) {
        return new UserApiModuleProvideUserApiFactory(repositoryProvider);
    }
}
