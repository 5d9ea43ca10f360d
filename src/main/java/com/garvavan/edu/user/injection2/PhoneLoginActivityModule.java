/*
 * Dagger module that registers the subcomponent injecting PhoneLoginActivity. The nested builder
 * extends AndroidInjector.Builder, which lets a parent component build one injector per activity
 * instance.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.ui.PhoneLoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhoneLoginActivityModule.PhoneLoginActivitySubcomponent.class)
public abstract class PhoneLoginActivityModule {

    @Subcomponent
    public interface PhoneLoginActivitySubcomponent extends AndroidInjector<PhoneLoginActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneLoginActivity> {
        }
    }
}
