/*
 * Provides the AndroidInjector subcomponent shape, with its builder, for injecting
 * WebViewActivity.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.webview.WebViewActivity;

import dagger.android.AndroidInjector;

public abstract class WebViewActivityModule {

    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {}
    }
}
