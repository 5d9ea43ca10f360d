/*
 * List-fragment version of the injected MVP fragment: it injects itself on attach and serves the
 * injected dispatching injector to child fragments.
 */
package com.garvavan.daggerarch.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.fragment.MvpListFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class DaggerMvpListFragment<T, P extends BaseListPresenter> extends MvpListFragment<T, P> implements HasSupportFragmentInjector {

    /**
     * Package-private so the members injector in this package can set it; null until injection.
     */
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        // Before super.onAttach so MvpListFragment's attach logic sees injected state.
        com.garvavan.compo.lib.inject.CompoSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

}
