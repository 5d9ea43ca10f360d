/*
 * Defines the AndroidInjector subcomponent and its builder that perform members injection into
 * VIPTryAreaActivity.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.VIPTryAreaActivity;

import dagger.android.AndroidInjector;

public abstract class VIPTryAreaActivityModule {

    public interface VIPTryAreaActivitySubcomponent extends AndroidInjector<VIPTryAreaActivity> {
        abstract class Builder extends AndroidInjector.Builder<VIPTryAreaActivity> {}
    }

}
