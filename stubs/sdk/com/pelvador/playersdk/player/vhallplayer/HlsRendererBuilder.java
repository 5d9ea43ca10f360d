// Stand-in for the Pelvador player SDK (not served by any registry): reads an HLS playlist (the first
// variant of a master playlist) for its length; without #EXT-X-ENDLIST it is a live stream.
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

import com.pelvador.business.utils.HttpUtil;

import java.io.IOException;
import java.net.URL;

public class HlsRendererBuilder implements PelvaDorPlayer.RendererBuilder {
    private final String userAgent;
    private final String url;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public PelvaDorPlayer.Media load() throws IOException {
        String playlistUrl = url;
        String text = fetch(playlistUrl);
        String variant = firstVariant(text);
        if (variant != null) {
            playlistUrl = new URL(new URL(playlistUrl), variant).toString();
            text = fetch(playlistUrl);
        }
        PelvaDorPlayer.Media media = new PelvaDorPlayer.Media();
        double seconds = 0;
        double target = 0;
        for (String line : text.split("\r?\n")) {
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                target = Double.parseDouble(line.substring(22).trim());
            }
        }
        media.live = !text.contains("#EXT-X-ENDLIST");
        media.durationMs = Math.round(seconds * 1000);
        media.reloadMs = Math.max(1000, Math.round(target * 1000));
        return media;
    }

    private String fetch(String playlistUrl) throws IOException {
        String text = HttpUtil.read(HttpUtil.open(playlistUrl, userAgent));
        if (!text.startsWith("#EXTM3U")) {
            throw new IOException("not an HLS playlist: " + playlistUrl);
        }
        return text;
    }

    private static String firstVariant(String text) {
        String[] lines = text.split("\r?\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                return lines[i + 1].trim();
            }
        }
        return null;
    }
}
