// Stand-in for the Pelvador player SDK (not served by any registry): reads a smooth streaming manifest's
// Duration (in TimeScale units, 10,000,000 a second unless given); IsLive="TRUE" makes it live.
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

import com.pelvador.business.utils.HttpUtil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmoothStreamingRendererBuilder implements PelvaDorPlayer.RendererBuilder {
    private final String userAgent;
    private final String url;

    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url, SmoothStreamingTestMediaDrmCallback drmCallback) {
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public PelvaDorPlayer.Media load() throws IOException {
        String manifest = HttpUtil.read(HttpUtil.open(url, userAgent));
        if (!manifest.contains("<SmoothStreamingMedia")) {
            throw new IOException("not a smooth streaming manifest: " + url);
        }
        PelvaDorPlayer.Media media = new PelvaDorPlayer.Media();
        long timescale = attribute(manifest, "TimeScale", 10000000L);
        media.durationMs = attribute(manifest, "Duration", 0) * 1000 / timescale;
        media.live = manifest.matches("(?s).*IsLive=\"(?i:true)\".*");
        media.reloadMs = 2000;
        return media;
    }

    private static long attribute(String manifest, String name, long otherwise) {
        Matcher m = Pattern.compile("<SmoothStreamingMedia[^>]*\\s" + name + "=\"(\\d+)\"").matcher(manifest);
        return m.find() ? Long.parseLong(m.group(1)) : otherwise;
    }
}
