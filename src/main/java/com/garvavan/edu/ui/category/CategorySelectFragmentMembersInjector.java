/*
 * Dagger members injector for CategorySelectFragment that holds only the child fragment injector
 * provider. injectMembers delegates to injectFragment, which rejects a null fragment and then lets
 * the base MVP fragment injector set the child fragment injector; no other field is injected, as
 * the fragment builds its own adapters and has no presenter.
 */
package com.garvavan.edu.ui.category;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CategorySelectFragmentMembersInjector implements MembersInjector<CategorySelectFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

    public static MembersInjector<CategorySelectFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        return new CategorySelectFragmentMembersInjector(childFragmentInjector);
    }

    @Override
    public void injectMembers(CategorySelectFragment instance) {
        injectFragment(instance);
    }

    public CategorySelectFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
        // The assert checks the provider only when assertions are enabled.
        assert childFragmentInjector != null;
        this.childFragmentInjector = childFragmentInjector;
    }

    public void injectFragment(CategorySelectFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
    }
}
