/*
 * Declares the dagger.android subcomponent that injects members into WebViewFragment, built
 * through an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.webview.WebViewFragment;

import dagger.android.AndroidInjector;

public abstract class WebViewFragmentModule {

    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {

        abstract class Builder extends AndroidInjector.Builder<WebViewFragment> { }
    }
}
