// Stand-in for the Pelvador live/player SDK (not served by any registry): the SDK's playback watcher.
// Its work is done by the project's own copy of it, com.pelvador.business_support.WatchPlayback; this
// gives it the SDK's Builder type and the no-argument onResume the app calls.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.widget.ContainerLayout;

public class WatchPlayback extends com.pelvador.business_support.WatchPlayback {

    public WatchPlayback(Builder builder) {
        super(builder);
    }

    /** Back in view: the surface is set again and playback goes on. */
    public void onResume() {
        onResume(true);
    }

    public static class Builder extends com.pelvador.business_support.WatchPlayback.Builder {
        @Override
        public Builder context(Context context) {
            super.context(context);
            return this;
        }

        @Override
        public Builder containerLayout(ContainerLayout layout) {
            super.containerLayout(layout);
            return this;
        }

        @Override
        public Builder callback(Watch.WatchEventCallback callback) {
            super.callback(callback);
            return this;
        }

        @Override
        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }
}
