/*
 * Dagger members injector that fills a CategoryFragment's fields from four providers. create or
 * the constructor captures the providers, and injectMembers delegates to injectFragment.
 * injectFragment first lets the base MVP fragment injector set the child fragment injector, then
 * takes a presenter, a user session and a storage instance from their providers and assigns them
 * to the fragment. Each get call happens at injection time, so what a field receives depends on
 * that provider's scope.
 */
package com.garvavan.edu.ui.category;

import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragmentMembersInjector;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.category.CategoryPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CategoryFragmentMembersInjector implements MembersInjector<CategoryFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    private final Provider<CategoryPresenter> presenterProvider;
    private final Provider<UserSession> dataManagerProvider;
    private final Provider<Storage> libraryProvider;

    public static MembersInjector<CategoryFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<CategoryPresenter> presenterProvider, Provider<UserSession> dataManagerProvider, Provider<Storage> libraryProvider) {
        return new CategoryFragmentMembersInjector(childFragmentInjector, presenterProvider, dataManagerProvider, libraryProvider);
    }

    @Override
    public void injectMembers(CategoryFragment instance) {
        injectFragment(instance);
    }

    /**
     * The asserts check the providers only when assertions are enabled; otherwise a null provider
     * is stored and fails later in injectFragment.
     */
    public CategoryFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<CategoryPresenter> presenterProvider, Provider<UserSession> dataManagerProvider, Provider<Storage> libraryProvider) {
        assert childFragmentInjector != null;
        this.childFragmentInjector = childFragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert libraryProvider != null;
        this.libraryProvider = libraryProvider;
    }

    public void injectFragment(CategoryFragment instance) {
        // A null fragment is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerMvpFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
        instance.categoryPresenter = presenterProvider.get();
        instance.userSession = dataManagerProvider.get();
        instance.storage = libraryProvider.get();
    }
}
