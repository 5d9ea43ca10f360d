/*
 * Sets the childFragmentInjector field of a DaggerMvpListFragment from a provider, either through
 * the provider kept by this instance or through a static helper given one directly. injectMembers
 * accepts any object, casts it and forwards it to the typed method, which rejects null.
 */
package com.garvavan.daggerarch.fragment;

import android.support.v4.app.Fragment;

import com.garvavan.arch.base.list.BaseListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DaggerMvpListFragmentMembersInjector<T, P extends BaseListPresenter> implements MembersInjector {

    private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public DaggerMvpListFragmentMembersInjector() {
    }

    public DaggerMvpListFragmentMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object fragment) {
        // A wrong type fails with ClassCastException at this cast, and a null reaches the null
        // check in the typed method.
        injectDaggerMvpListFragment((DaggerMvpListFragment) fragment);
    }


    public void injectDaggerMvpListFragment(DaggerMvpListFragment<T, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Reads the provider once per injection and assigns the result to the package-private
            // field.
            instance.childFragmentInjector = this.childFragmentInjectorProvider.get();
        }
    }

    public static <T, P extends BaseListPresenter> void injectChildFragmentInjector(DaggerMvpListFragment<T, P> instance, javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        instance.childFragmentInjector = childFragmentInjectorProvider.get();
    }
}
