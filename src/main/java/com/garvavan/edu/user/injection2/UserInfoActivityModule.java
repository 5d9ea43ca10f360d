/*
 * Dagger module that registers the subcomponent injecting UserInfoActivity. The nested builder
 * extends AndroidInjector.Builder, so a parent component can build one injector per activity
 * instance.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.ui.UserInfoActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = UserInfoActivityModule.UserInfoActivitySubcomponent.class)
public abstract class UserInfoActivityModule {
    @Subcomponent
    public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserInfoActivity> {
        }
    }

}
