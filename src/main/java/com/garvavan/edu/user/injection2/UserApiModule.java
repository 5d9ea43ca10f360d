/*
 * Dagger module that binds UserApi to whatever UserRepository instance Dagger supplies, returning
 * it as is.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.data.impl.UserRepository;
import com.garvavan.edu.user.api.UserApi;

import dagger.Module;
import dagger.Provides;

@Module
public class UserApiModule {

    @Provides
    public static UserApi provideUserApi(UserRepository repository) {
        return repository;
    }
}
