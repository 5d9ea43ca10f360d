/*
 * Declares the dagger.android subcomponent that injects members into UserFragment, built through
 * an AndroidInjector.Builder subclass.
 */
package com.garvavan.edu.di.activity;

import com.garvavan.edu.ui.user.UserFragment;

import dagger.android.AndroidInjector;

public abstract class UserFragmentModule {

    public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {

        abstract class Builder extends AndroidInjector.Builder<UserFragment> { }
    }
}
