// Stand-in for the Pelvador player SDK (not served by any registry). It decodes nothing: its renderer
// builder reads the stream's playlist or header for the duration, and the position then runs on a clock
// of the main looper while the player is ready and told to play. States: 1 idle, 2 preparing,
// 3 buffering, 4 ready, 5 ended; listeners hear each change of state or playWhenReady on the main thread.
package com.pelvador.playersdk.player.vhallplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class PelvaDorPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    /** Reads what the player needs to know of a stream. Called off the main thread. */
    public interface RendererBuilder {
        Media load() throws IOException;
    }

    /** A stream as its builder found it. A live stream has no duration and is read again every reloadMs. */
    public static class Media {
        public long durationMs;
        public boolean live;
        public long reloadMs;
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    private final RendererBuilder rendererBuilder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private Media media;
    /** Position at clockStart; the clock runs only while clockStart >= 0. */
    private long position;
    private long clockStart = -1;
    private boolean released;
    private final Runnable ended = this::onEnded;
    private final Runnable reload = this::reload;

    /** dataCollection is the play report's JSON; the stand-in reports nothing. */
    public PelvaDorPlayer(RendererBuilder rendererBuilder, String dataCollection) {
        this.rendererBuilder = rendererBuilder;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Nothing is decoded, so there is no background audio to keep and nothing to draw on a surface. */
    public void setBackgrounded(boolean backgrounded) {
    }

    public void setSurface(Surface surface) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            changed();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void prepare() {
        if (state != STATE_IDLE || released) {
            return;
        }
        setState(STATE_PREPARING);
        load(true);
    }

    public void release() {
        released = true;
        handler.removeCallbacks(ended);
        handler.removeCallbacks(reload);
        listeners.clear();
        clockStart = -1;
        state = STATE_IDLE;
    }

    public long getCurrentPosition() {
        long now = clockStart < 0 ? position : position + SystemClock.uptimeMillis() - clockStart;
        return media != null && !media.live ? Math.min(now, media.durationMs) : now;
    }

    /** 0 until the duration is known, and for a live stream. */
    public long getDuration() {
        return media != null && !media.live ? media.durationMs : 0;
    }

    /** Moves to positionMs (kept within the stream); the player buffers there, then is ready again. */
    public void seekTo(long positionMs) {
        position = Math.max(0, media != null && !media.live ? Math.min(positionMs, media.durationMs) : positionMs);
        if (clockStart >= 0) {
            clockStart = SystemClock.uptimeMillis();
        }
        if (state == STATE_READY || state == STATE_ENDED) {
            setState(STATE_BUFFERING);
            handler.post(() -> {
                if (!released && state == STATE_BUFFERING) {
                    setState(STATE_READY);
                }
            });
        }
    }

    private void load(final boolean first) {
        new Thread(() -> {
            try {
                final Media loaded = rendererBuilder.load();
                handler.post(() -> onLoaded(loaded, first));
            } catch (final IOException | RuntimeException e) {
                handler.post(() -> onLoadFailed(e, first));
            }
        }, "PelvaDorPlayer-load").start();
    }

    private void onLoaded(Media loaded, boolean first) {
        if (released) {
            return;
        }
        media = loaded;
        if (first) {
            setState(STATE_BUFFERING);
        }
        if (media.live) {
            handler.postDelayed(reload, media.reloadMs);
        }
        if (state == STATE_BUFFERING) {
            setState(STATE_READY);
        } else if (!media.live && state == STATE_READY) {
            // a live stream that has just ended: the playlist now has its last segment
            setState(STATE_ENDED);
        }
    }

    private void onLoadFailed(Exception e, boolean first) {
        if (released) {
            return;
        }
        if (first) {
            setState(STATE_IDLE);
            for (Listener l : listeners) {
                l.onError(e);
            }
        } else {
            // a live playlist that could not be read again: wait for it while buffering
            setState(STATE_BUFFERING);
            handler.postDelayed(reload, media.reloadMs);
        }
    }

    private void reload() {
        if (!released && media != null && media.live) {
            load(false);
        }
    }

    private void onEnded() {
        if (!released && state == STATE_READY) {
            setState(STATE_ENDED);
        }
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            changed();
        }
    }

    /** Stops or starts the clock for the new state, then tells the listeners (after this message). */
    private void changed() {
        boolean run = state == STATE_READY && playWhenReady;
        if (clockStart >= 0) {
            position = getCurrentPosition();
            clockStart = -1;
        }
        handler.removeCallbacks(ended);
        if (run) {
            clockStart = SystemClock.uptimeMillis();
            if (!media.live) {
                handler.postDelayed(ended, Math.max(0, media.durationMs - position));
            }
        }
        final boolean pwr = playWhenReady;
        final int st = state;
        handler.post(() -> {
            for (Listener l : listeners) {
                l.onStateChanged(pwr, st);
            }
        });
    }
}
