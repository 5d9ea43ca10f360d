/*
 * Declares the dagger.android subcomponent that injects members into ArticleInfoActivity, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.home.ArticleInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ArticleInfoActivityModule {

    public interface ArticleInfoActivitySubcomponent extends AndroidInjector<ArticleInfoActivity> {

        abstract class Builder extends AndroidInjector.Builder<ArticleInfoActivity> { }
    }
}
