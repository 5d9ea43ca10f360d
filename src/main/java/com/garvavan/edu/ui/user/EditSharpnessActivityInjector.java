/*
 * Fills the injectable fields of an EditSharpnessActivity through Dagger's MembersInjector
 * contract. The constructor or create stores the fragment-injector and Storage providers.
 * injectMembers casts its argument and runs injectActivity. That method passes the
 * fragment-injector provider to the plain MVP activity base injector, then assigns the settings
 * field from the Storage provider.
 */
package com.garvavan.edu.ui.user;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditSharpnessActivityInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<com.garvavan.arch.lib.storage.Storage> preferenceStoreProvider;

    public EditSharpnessActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<com.garvavan.arch.lib.storage.Storage> preferenceStoreProvider) {
        // The asserts only take effect with assertions enabled, so in normal runs a null provider
        // is kept and only fails when get() is called.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static MembersInjector<EditSharpnessActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<com.garvavan.arch.lib.storage.Storage> preferenceStoreProvider) {
        return new EditSharpnessActivityInjector(fragmentInjector, preferenceStoreProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Passing any other type throws ClassCastException here.
        injectActivity((EditSharpnessActivity) instance);
    }

    public void injectActivity(EditSharpnessActivity instance) {
        // A null instance is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
        instance.settings = preferenceStoreProvider.get();
    }
}
