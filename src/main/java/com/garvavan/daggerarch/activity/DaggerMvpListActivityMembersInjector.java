/*
 * Sets the fragmentInjector field of a DaggerMvpListActivity from a provider. The instance method
 * uses the provider passed to the constructor, and the static helper takes one per call.
 * injectMembers is the untyped entry point: it casts, then delegates.
 */
package com.garvavan.daggerarch.activity;

import android.support.v4.app.Fragment;

import com.garvavan.arch.base.list.BaseListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DaggerMvpListActivityMembersInjector<T, P extends BaseListPresenter> implements MembersInjector {

    private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public DaggerMvpListActivityMembersInjector() {
    }

    public DaggerMvpListActivityMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object activity) {
        // A wrong type throws ClassCastException at the cast, and a null reaches the explicit null
        // check in the typed method.
        injectDaggerMvpListActivity((DaggerMvpListActivity) activity);
    }


    public void injectDaggerMvpListActivity(DaggerMvpListActivity<T, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // One provider read per injection; the value is assigned straight to the
            // package-private field.
            instance.fragmentInjector = this.fragmentInjectorProvider.get();
        }
    }

    public static <T, P extends BaseListPresenter> void injectFragmentInjector(DaggerMvpListActivity<T, P> instance, javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        instance.fragmentInjector = fragmentInjectorProvider.get();
    }
}
