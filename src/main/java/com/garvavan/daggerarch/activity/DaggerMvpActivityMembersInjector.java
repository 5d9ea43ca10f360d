/*
 * Fills the fragmentInjector field of a DaggerMvpActivity from a provider, either through the
 * provider held by this instance or through a static helper that is given the provider directly.
 * injectMembers accepts any object, casts it and forwards it to the typed method.
 */
package com.garvavan.daggerarch.activity;

import android.support.v4.app.Fragment;

import com.garvavan.arch.base.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DaggerMvpActivityMembersInjector<P extends BasePresenter> implements MembersInjector {

    private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public DaggerMvpActivityMembersInjector() {
    }

    public DaggerMvpActivityMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object activity) {
        // A non-DaggerMvpActivity argument fails here with ClassCastException, while a null passes
        // the cast and reaches the null check below.
        injectDaggerMvpActivity((DaggerMvpActivity) activity);
    }


    public void injectDaggerMvpActivity(DaggerMvpActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection reads the provider once and stores that result on the activity.
            instance.fragmentInjector = this.fragmentInjectorProvider.get();
        }
    }

    public static <P extends BasePresenter> void injectFragmentInjector(DaggerMvpActivity<P> instance, javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        instance.fragmentInjector = fragmentInjectorProvider.get();
    }
}
