/*
 * Dagger members injector for CategoryListFragment, built through create or the constructor from
 * three providers. injectMembers delegates to injectFragment, which rejects a null fragment, has
 * the base list-fragment injector set the child fragment injector, then takes one presenter and
 * one user session from their providers. Each get runs once per injection, so every fragment
 * receives whatever instance its provider's scope yields.
 */
package com.garvavan.edu.ui.category;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.category.CategoryListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills injectedPresenter and appRepository on CategoryListFragment. injectedPresenter must be set before
 * createPresenter runs, because createPresenter reads it.
 */
public final class CategoryListFragmentMembersInjector implements MembersInjector<CategoryListFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    private final Provider<CategoryListPresenter> presenterProvider;
    private final Provider<UserSession> dataManagerProvider;

    public static MembersInjector<CategoryListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<CategoryListPresenter> presenterProvider, Provider<UserSession> dataManagerProvider) {
        return new CategoryListFragmentMembersInjector(childFragmentInjector, presenterProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(CategoryListFragment instance) {
        injectFragment(instance);
    }

    /**
     * The asserts check the providers only when assertions are enabled; without them a null
     * provider is kept and fails at injection.
     */
    public CategoryListFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<CategoryListPresenter> presenterProvider, Provider<UserSession> dataManagerProvider) {
        assert childFragmentInjector != null;
        this.childFragmentInjector = childFragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public void injectFragment(CategoryListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
        // providePresenter depends on this field; injecting again assigns whatever the provider
        // returns next.
        instance.injectedPresenter = presenterProvider.get();
        instance.appRepository = dataManagerProvider.get();
    }
}
