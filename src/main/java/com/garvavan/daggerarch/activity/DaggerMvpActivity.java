/*
 * Base activity for MVP screens. It runs component injection before the parent's creation logic
 * and hands the injected dispatching injector to the support fragments it hosts.
 */
package com.garvavan.daggerarch.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garvavan.arch.activity.MvpActivity;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.compo.lib.inject.CompoInjection;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class DaggerMvpActivity<P extends BasePresenter> extends MvpActivity<P> implements HasSupportFragmentInjector {

    /**
     * Package-private so the members injector in this package can assign it; until then
     * supportFragmentInjector returns null.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the injection's effects are in place when MvpActivity's
        // creation logic runs.
        CompoInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
