/*
 * Fills in a LiveRoomActivity: the base class's fragment injector is set through
 * DaggerMvpActivityMembersInjector, and then the presenter field is filled from its provider. The
 * constructor and create only store the two providers. Each injection asks the presenter provider
 * again, so whether activities share a presenter depends on that provider.
 */
package com.garvavan.edu.live.ui.videolive;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveRoomActivity_MembersInjector implements MembersInjector<LiveRoomActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>>
            fragmentInjectorProvider;

    private final Provider<LiveRoomPresenter> presenterProvider;

    public LiveRoomActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentInjectorProvider,
            Provider<LiveRoomPresenter> presenterProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails only at injection.
        assert fragmentInjectorProvider != null;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveRoomActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentInjectorProvider,
            Provider<LiveRoomPresenter> presenterProvider) {
        return new LiveRoomActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LiveRoomActivity instance) {
        injectFields(instance);
    }

    public void injectFields(LiveRoomActivity instance) {
        // A null target is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
        instance.presenter = presenterProvider.get();
    }
}
