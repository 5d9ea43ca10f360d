/*
 * Dagger members injector for TeacherVideoListFragment. It keeps one provider of the
 * fragment-level DispatchingAndroidInjector. On each injection it hands that provider to the
 * shared list-fragment injector, which sets the child fragment injector on the target.
 */
package com.garvavan.edu.ui.home.teacher;

import android.support.v4.app.Fragment;

import com.garvavan.daggerarch.fragment.DaggerMvpListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TeacherVideoListFragment_MembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    @Override
    public void injectMembers(Object paramObject) {
        injectFragmentInjector((TeacherVideoListFragment) paramObject);
    }

    public TeacherVideoListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        // The assert only checks the provider when the JVM runs with assertions enabled; otherwise
        // a null provider is stored and fails later, when it is used.
        assert fragmentInjectorProvider != null;
        fragmentInjector = fragmentInjectorProvider;
    }

    public static MembersInjector<TeacherVideoListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new TeacherVideoListFragment_MembersInjector(fragmentInjectorProvider);
    }

    public void injectFragmentInjector(TeacherVideoListFragment paramTeacherVideoListFragment) {
        // A null target fails fast with a NullPointerException before the provider is passed on.
        if (paramTeacherVideoListFragment == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        DaggerMvpListFragmentMembersInjector.injectChildFragmentInjector(paramTeacherVideoListFragment, fragmentInjector);
    }
}
