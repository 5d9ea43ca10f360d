/*
 * Fills the four injectable dependencies of a UserFragment through Dagger's MembersInjector
 * contract. The constructor or the static create factory stores one provider per dependency.
 * injectMembers casts its argument and calls injectFragment. That method hands the
 * fragment-injector provider to the base fragment injector, then sets userManager, presenter and
 * preferenceStore from their providers. The direct assignments work because those UserFragment
 * fields are package-private and this class is in the same package.
 */
package com.garvavan.edu.ui.user;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.presenter.user.UserPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserFragmentInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<com.garvavan.edu.core.UserSession> userManagerProvider;
    private final Provider<UserPresenter> presenterProvider;
    private final Provider<com.garvavan.arch.lib.storage.Storage> preferenceStoreProvider;

    public UserFragmentInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<com.garvavan.edu.core.UserSession> userManagerProvider,
            Provider<UserPresenter> presenterProvider,
            Provider<com.garvavan.arch.lib.storage.Storage> preferenceStoreProvider) {
        // These asserts only check for null when assertions are enabled; otherwise a null provider
        // is stored and fails when get() is called.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static MembersInjector<UserFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<com.garvavan.edu.core.UserSession> userManagerProvider,
            Provider<UserPresenter> presenterProvider,
            Provider<com.garvavan.arch.lib.storage.Storage> preferenceStoreProvider) {
        return new UserFragmentInjector(
                fragmentInjector, userManagerProvider, presenterProvider, preferenceStoreProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not a UserFragment makes this cast throw ClassCastException.
        injectFragment((UserFragment) instance);
    }

    /**
     * A null instance is rejected before any provider is touched, and each field then gets
     * whatever its provider returns at the time of this call.
     */
    public void injectFragment(UserFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fragment's child-injector field is filled before UserFragment's own fields.
        DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
        instance.userManager = userManagerProvider.get();
        instance.presenter = presenterProvider.get();
        instance.preferenceStore = preferenceStoreProvider.get();
    }
}
