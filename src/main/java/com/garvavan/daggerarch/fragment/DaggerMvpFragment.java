/*
 * MVP fragment base that injects itself when attached and serves the injected dispatching injector
 * to its own child fragments.
 */
package com.garvavan.daggerarch.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.fragment.MvpFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class DaggerMvpFragment<V extends MvpView, P extends BasePresenter<V>> extends MvpFragment<P> implements HasSupportFragmentInjector {

    /**
     * Package-private so the members injector in this package can assign it;
     * supportFragmentInjector returns null until then.
     */
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so MvpFragment's attach logic runs after the
        // fields are set.
        com.garvavan.compo.lib.inject.CompoSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

}
