/*
 * Declares a subcomponent interface that injects ChatFragment, built through an abstract Builder
 * extending AndroidInjector.Builder for that fragment.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.chat.live.ChatFragment;

import dagger.android.AndroidInjector;

public abstract class ChatFragmentModule {

    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {

        abstract class Builder extends AndroidInjector.Builder<ChatFragment> {

        }
    }

}
