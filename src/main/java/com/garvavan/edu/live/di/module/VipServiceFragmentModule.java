/*
 * Declares a subcomponent interface that injects VipServiceFragment, whose abstract Builder
 * extends AndroidInjector.Builder typed to that fragment.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.VipServiceFragment;

import dagger.android.AndroidInjector;

public abstract class VipServiceFragmentModule {

    public interface VipServiceFragmentSubcomponent extends AndroidInjector<VipServiceFragment> {

        abstract class Builder extends AndroidInjector.Builder<VipServiceFragment> {

        }
    }

}
