/*
 * Dagger module that registers the subcomponent injecting PhoneLoginFragment. The nested builder
 * extends AndroidInjector.Builder, which lets a parent component build one injector per fragment
 * instance.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.ui.PhoneLoginFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhoneLoginFragmentModule.PhoneLoginFragmentSubcomponent.class)
public abstract class PhoneLoginFragmentModule {
    @Subcomponent
    public interface PhoneLoginFragmentSubcomponent extends AndroidInjector<PhoneLoginFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneLoginFragment> {
        }
    }
}
