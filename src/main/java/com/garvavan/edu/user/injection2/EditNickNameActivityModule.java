/*
 * Dagger module that registers the subcomponent injecting EditNickNameActivity. The nested builder
 * extends AndroidInjector.Builder, which lets a parent component build one injector per activity
 * instance.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.ui.EditNickNameActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditNickNameActivityModule.EditNickNameActivitySubcomponent.class)
public abstract class EditNickNameActivityModule {
    @Subcomponent
    public interface EditNickNameActivitySubcomponent extends AndroidInjector<EditNickNameActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditNickNameActivity> {
        }
    }
}
