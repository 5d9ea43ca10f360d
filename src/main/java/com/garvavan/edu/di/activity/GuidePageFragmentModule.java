/*
 * Declares the dagger.android subcomponent that injects members into GuidePageFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.guide.GuidePageFragment;

import dagger.android.AndroidInjector;

public abstract class GuidePageFragmentModule {

    public interface GuidePageFragmentSubcomponent extends AndroidInjector<GuidePageFragment> {

        abstract class Builder extends AndroidInjector.Builder<GuidePageFragment> { }
    }
}
