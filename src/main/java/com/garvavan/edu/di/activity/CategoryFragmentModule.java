/*
 * Declares the dagger.android subcomponent that injects members into CategoryFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.category.CategoryFragment;

import dagger.android.AndroidInjector;

public abstract class CategoryFragmentModule {

    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {

        abstract class Builder extends AndroidInjector.Builder<CategoryFragment> { }
    }
}
