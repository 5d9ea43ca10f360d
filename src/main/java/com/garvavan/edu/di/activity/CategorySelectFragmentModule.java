/*
 * Declares the dagger.android subcomponent that injects members into CategorySelectFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.category.CategorySelectFragment;

import dagger.android.AndroidInjector;

public abstract class CategorySelectFragmentModule {

    public interface CategorySelectFragmentSubcomponent extends AndroidInjector<CategorySelectFragment> {

        abstract class Builder extends AndroidInjector.Builder<CategorySelectFragment> { }
    }
}
