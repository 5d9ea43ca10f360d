/*
 * Fills the injectable fields of a HelpMoreActivity through Dagger's MembersInjector contract. The
 * constructor or create keeps a fragment-injector provider and a HelpQuestionPresenter provider.
 * injectMembers casts its argument and calls injectActivity. That method passes the
 * fragment-injector provider to the list-activity base injector, then sets the presenter field
 * from its provider.
 */
package com.garvavan.edu.ui.user;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpListActivityMembersInjector;
import com.garvavan.edu.presenter.user.HelpQuestionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HelpMoreActivityInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<HelpQuestionPresenter> presenterProvider;

    public HelpMoreActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<HelpQuestionPresenter> presenterProvider) {
        // Null checks here run only when assertions are enabled at runtime.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HelpMoreActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<HelpQuestionPresenter> presenterProvider) {
        return new HelpMoreActivityInjector(fragmentInjector, presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Any other type makes this cast throw ClassCastException.
        injectActivity((HelpMoreActivity) instance);
    }

    public void injectActivity(HelpMoreActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerMvpListActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
        // The presenter is whatever the provider returns at injection time.
        instance.presenter = presenterProvider.get();
    }
}
