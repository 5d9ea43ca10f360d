// Stand-in for the Pelvador live/player SDK (not served by any registry): base of the live and playback
// watchers; PelvadorSDK.initWatch gives a watcher its activity, after which it is available.
package com.pelvador.business;

import com.pelvador.business.data.WebinarInfo;

public abstract class Watch {
    public interface WatchEventCallback {
        void onError(int errorCode, String reason);

        /** Live stream events: 20251 playing, 20254 buffering, 20255 buffered, 20256 stopped. */
        void onStateChanged(int state);

        void uploadSpeed(String speed);

        void videoInfo(int width, int height);

        /** Player states: 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended. */
        void onPelvadorPlayerStatue(boolean playWhenReady, int state);
    }

    protected WatchEventCallback watchEventCallback;
    protected WebinarInfo webinarInfo;

    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public abstract void start();

    public abstract void stop();

    public abstract void destory();
}
