/*
 * Dagger module that registers the subcomponent injecting WechatBindPhoneActivity. The nested
 * builder extends AndroidInjector.Builder, so a parent component can build one injector for each
 * activity instance it creates.
 */
package com.garvavan.edu.user.injection2;

import com.garvavan.edu.user.ui.WechatBindPhoneActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = WechatBindPhoneActivityModule.WechatBindPhoneActivitySubcomponent.class)
public abstract class WechatBindPhoneActivityModule {
    @Subcomponent
    public interface WechatBindPhoneActivitySubcomponent extends AndroidInjector<WechatBindPhoneActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WechatBindPhoneActivity> {
        }
    }
}
