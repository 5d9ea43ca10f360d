/*
 * Dagger module that registers a subcomponent able to inject BaseActivity. Its builder extends
 * AndroidInjector.Builder, so a parent component can create an injector for each activity
 * instance.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.ui.component.activity.BaseActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BaseActivityModule.BaseActivitySubcomponent.class)
public abstract class BaseActivityModule {
    @Subcomponent
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
        }
    }

}
