/*
 * Declares the dagger.android subcomponent that injects members into ArticlesListFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.ArticlesListFragment;

import dagger.android.AndroidInjector;

public abstract class ArticlesListFragmentModule {

    public interface ArticlesListFragmentSubcomponent extends AndroidInjector<ArticlesListFragment> {

        abstract class Builder extends AndroidInjector.Builder<ArticlesListFragment> { }
    }
}
