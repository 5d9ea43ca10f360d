/*
 * Declares the AndroidInjector subcomponent and the abstract builder through which
 * SyntheticalListActivity gets its members injected.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.SyntheticalListActivity;

import dagger.android.AndroidInjector;

public abstract class SyntheticalListActivityModule {

    public interface SyntheticalListActivitySubcomponent extends AndroidInjector<SyntheticalListActivity> {

        abstract class Builder extends AndroidInjector.Builder<SyntheticalListActivity> {
        }
    }
}
