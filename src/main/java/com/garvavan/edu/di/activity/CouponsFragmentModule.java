/*
 * Declares the dagger.android subcomponent that injects members into CouponsFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.order.CouponsFragment;

import dagger.android.AndroidInjector;

public abstract class CouponsFragmentModule {

    public interface CouponsFragmentSubcomponent extends AndroidInjector<CouponsFragment> {

        abstract class Builder extends AndroidInjector.Builder<CouponsFragment> { }
    }
}
