/*
 * Dagger members injector for CouponsListFragment. It passes the child fragment injector provider
 * to the shared list-fragment helper, then writes a presenter from its provider into the
 * fragment's package-private injectedPresenter field. It can assign that field directly only
 * because it is in the same package as the fragment.
 */
package com.garvavan.edu.ui.order;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.presenter.order.CouponsListPresetner;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CouponsListFragment_MembersInjector implements MembersInjector<CouponsListFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
    /**
     * Supplies the presenter written into injectedPresenter on each injection.
     */
    private final Provider<CouponsListPresetner> presenterProvider;

    public CouponsListFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                Provider<CouponsListPresetner> presenterProvider) {
        // Like the check below, this only runs with assertions enabled.
        assert childInjectorProvider != null;
        this.childInjectorProvider = childInjectorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CouponsListFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                Provider<CouponsListPresetner> presenterProvider) {
        // Static factory that mirrors the constructor and returns the injector as a
        // MembersInjector.
        return new CouponsListFragment_MembersInjector(childInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CouponsListFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(CouponsListFragment instance) {
        // Fails fast on a null fragment before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(instance,
                childInjectorProvider);
        // createPresenter and e read injectedPresenter, so this must run before either. Whether each
        // injection gets a new instance depends on how the presenter is bound.
        instance.injectedPresenter = presenterProvider.get();
    }
}
