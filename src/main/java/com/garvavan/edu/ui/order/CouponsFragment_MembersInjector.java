/*
 * Dagger members injector for CouponsFragment. It holds a provider of the child fragment injector
 * and, on injection, hands that provider to the shared DaggerMvpFragment helper. Nothing else is
 * injected, as CouponsFragment declares no injected fields.
 */
package com.garvavan.edu.ui.order;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    public CouponsFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider is stored
        // and fails later.
        assert childInjectorProvider != null;
        this.childInjectorProvider = childInjectorProvider;
    }

    public static MembersInjector<CouponsFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
        return new CouponsFragment_MembersInjector(childInjectorProvider);
    }

    @Override
    public void injectMembers(CouponsFragment instance) {
        // Delegates so that both entry points go through the same null check.
        injectFragment(instance);
    }

    public void injectFragment(CouponsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands over the provider itself, not a value taken from it.
        DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance,
                childInjectorProvider);
    }
}
