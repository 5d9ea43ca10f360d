// Stand-in for the Pelvador live/player SDK (not served by any registry): the live watcher. It plays the
// activity's stream of the chosen definition through the stand-in player and reports 20251 when it
// plays, 20254 and 20255 when it stalls and goes on, and 20256 when it stops or the stream ends.
package com.pelvador.business;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.pelvador.business.utils.HttpUtil;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.playersdk.player.util.Util;
import com.pelvador.playersdk.player.vhallplayer.ExtractorRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.HlsRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.PelvaDorPlayer;

import java.util.HashMap;

public class WatchLive extends Watch {
    /** Definition codes: 0 source ("same"), 1 SD, 2 HD, 3 UHD. */
    private static final String[] DEFINITIONS = {"same", "SD", "HD", "UHD"};
    private final Context context;
    private final ContainerLayout containerLayout;
    private final SurfaceView surfaceView;
    private int definition = 0;
    private PelvaDorPlayer player;
    private boolean playing;
    private boolean buffering;

    private WatchLive(Builder builder) {
        context = builder.context;
        containerLayout = builder.containerLayout;
        watchEventCallback = builder.callback;
        if (builder.connectTimeoutMils > 0) {
            HttpUtil.connectTimeoutMs = builder.connectTimeoutMils;
        }
        surfaceView = new SurfaceView(context);
        if (containerLayout != null) {
            containerLayout.addView(surfaceView);
        }
    }

    /** "HD" and "SD" with 1 when the activity offers them, else 0; null before the activity is known. */
    public HashMap<String, Integer> getDefinitionAvailable() {
        if (webinarInfo == null) {
            return null;
        }
        HashMap<String, Integer> available = new HashMap<>();
        available.put("HD", webinarInfo.definitions.containsKey("HD") ? 1 : 0);
        available.put("SD", webinarInfo.definitions.containsKey("SD") ? 1 : 0);
        return available;
    }

    public int getDefinition() {
        return definition;
    }

    /** Chooses the stream for the next start; a stream that is playing switches over at once. */
    public void setDefinition(int definition) {
        if (this.definition != definition) {
            this.definition = definition;
            if (player != null) {
                stop();
                start();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void start() {
        if (!isAvaliable()) {
            if (watchEventCallback != null) {
                watchEventCallback.onError(20202, "请先初始化视频信息！");
            }
            return;
        }
        if (player != null) {
            return;
        }
        String url = webinarInfo.url(definition < DEFINITIONS.length ? DEFINITIONS[definition] : "same");
        String userAgent = Util.getUserAgent(context, "PelvadorLive");
        PelvaDorPlayer.RendererBuilder source = url.contains("m3u8")
                ? new HlsRendererBuilder(context, userAgent, url)
                : new ExtractorRendererBuilder(context, userAgent, Uri.parse(url));
        final PelvaDorPlayer p = new PelvaDorPlayer(source, "");
        player = p;
        p.addListener(new PelvaDorPlayer.Listener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int state) {
                if (player != p || watchEventCallback == null) {
                    return;
                }
                if (state == PelvaDorPlayer.STATE_READY && !playing) {
                    playing = true;
                    watchEventCallback.onStateChanged(20251);
                } else if (state == PelvaDorPlayer.STATE_READY && buffering) {
                    buffering = false;
                    watchEventCallback.onStateChanged(20255);
                } else if (state == PelvaDorPlayer.STATE_BUFFERING && playing && !buffering) {
                    buffering = true;
                    watchEventCallback.onStateChanged(20254);
                } else if (state == PelvaDorPlayer.STATE_ENDED) {
                    stop();
                }
            }

            @Override
            public void onError(Exception e) {
                if (player == p) {
                    player = null;
                    if (watchEventCallback != null) {
                        watchEventCallback.onError(20299, "" + e.getMessage());
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                if (watchEventCallback != null) {
                    watchEventCallback.videoInfo(width, height);
                }
            }
        });
        p.setSurface(surfaceView.getHolder().getSurface());
        p.setPlayWhenReady(true);
        p.prepare();
    }

    @Override
    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        buffering = false;
        if (playing) {
            playing = false;
            if (watchEventCallback != null) {
                watchEventCallback.onStateChanged(20256);
            }
        }
    }

    @Override
    public void destory() {
        stop();
        watchEventCallback = null;
        if (containerLayout != null) {
            containerLayout.removeView(surfaceView);
        }
    }

    public static class Builder {
        private Context context;
        private ContainerLayout containerLayout;
        private WatchEventCallback callback;
        private int connectTimeoutMils;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ContainerLayout containerLayout) {
            this.containerLayout = containerLayout;
            return this;
        }

        /** Seconds to stay behind the live edge; the stand-in reads no segments, so there is none to keep. */
        public Builder bufferDelay(int bufferDelay) {
            return this;
        }

        public Builder callback(WatchEventCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder connectTimeoutMils(int connectTimeoutMils) {
            this.connectTimeoutMils = connectTimeoutMils;
            return this;
        }

        public WatchLive build() {
            return new WatchLive(this);
        }
    }
}
