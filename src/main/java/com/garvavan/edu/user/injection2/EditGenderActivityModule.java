/*
 * Dagger module that registers the subcomponent injecting EditGenderActivity. The nested builder
 * extends AndroidInjector.Builder, which lets a parent component build one injector per activity
 * instance.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.ui.EditGenderActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EditGenderActivityModule.EditGenderActivitySubcomponent.class)
public abstract class EditGenderActivityModule {

    @Subcomponent
    public interface EditGenderActivitySubcomponent extends AndroidInjector<EditGenderActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditGenderActivity> {
        }
    }
}
