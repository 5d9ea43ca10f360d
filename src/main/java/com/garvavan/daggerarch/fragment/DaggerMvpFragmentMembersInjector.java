/*
 * Sets the childFragmentInjector field of a DaggerMvpFragment from a provider. The instance method
 * uses the provider given at construction, while the static helper takes it as an argument.
 * injectMembers takes an untyped object, casts it and passes it to the typed method, which rejects
 * null with a NullPointerException.
 */
package com.garvavan.daggerarch.fragment;

import android.support.v4.app.Fragment;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DaggerMvpFragmentMembersInjector<V extends MvpView, P extends BasePresenter<V>> implements MembersInjector {

    private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public DaggerMvpFragmentMembersInjector() {
    }

    public DaggerMvpFragmentMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object fragment) {
        // A non-DaggerMvpFragment fails with ClassCastException here, and null passes the cast and
        // is caught by the check below.
        injectDaggerMvpFragment((DaggerMvpFragment) fragment);
    }


    public void injectDaggerMvpFragment(DaggerMvpFragment<V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is read once per injection and its result is stored on the fragment.
            instance.childFragmentInjector = this.childFragmentInjectorProvider.get();
        }
    }

    public static <V extends MvpView, P extends BasePresenter<V>> void injectChildFragmentInjector(DaggerMvpFragment<V, P> instance, javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        instance.childFragmentInjector = childFragmentInjectorProvider.get();
    }
}
