/*
 * Declares the dagger.android subcomponent that injects members into CouponsListFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.order.CouponsListFragment;

import dagger.android.AndroidInjector;

public abstract class CouponsListFragmentModule {

    public interface CouponsListFragmentSubcomponent extends AndroidInjector<CouponsListFragment> {

        abstract class Builder extends AndroidInjector.Builder<CouponsListFragment> { }
    }
}
