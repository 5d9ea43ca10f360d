/*
 * List-screen version of the injected MVP activity. Injection happens ahead of MvpListActivity's
 * creation logic, and the injected dispatching injector is served to hosted support fragments.
 */
package com.garvavan.daggerarch.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garvavan.arch.activity.MvpListActivity;
import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.compo.lib.inject.CompoInjection;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class DaggerMvpListActivity<T, P extends BaseListPresenter> extends MvpListActivity<T, P> implements HasSupportFragmentInjector {

    /**
     * Package-private so the members injector in this package can set it; it stays null until
     * injection.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the list base class's setup already sees injected state.
        CompoInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
