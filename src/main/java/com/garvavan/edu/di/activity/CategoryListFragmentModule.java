/*
 * Declares the dagger.android subcomponent that injects members into CategoryListFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.category.CategoryListFragment;

import dagger.android.AndroidInjector;

public abstract class CategoryListFragmentModule {

    public interface CategoryListFragmentSubcomponent extends AndroidInjector<CategoryListFragment> {

        abstract class Builder extends AndroidInjector.Builder<CategoryListFragment> { }
    }
}
