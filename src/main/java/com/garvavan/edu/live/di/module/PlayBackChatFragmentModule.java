/*
 * Declares a subcomponent interface that injects PlayBackChatFragment, with an abstract Builder
 * that extends AndroidInjector.Builder typed to that fragment.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.ui.chat.playback.PlayBackChatFragment;

import dagger.android.AndroidInjector;

public abstract class PlayBackChatFragmentModule {

    public interface PlayBackChatFragmentSubcomponent extends AndroidInjector<PlayBackChatFragment> {

        abstract class Builder extends AndroidInjector.Builder<PlayBackChatFragment> {

        }
    }

}
