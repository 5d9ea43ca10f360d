// Stand-in for the Pelvador player SDK (not served by any registry): reads an MP4 file's boxes up to
// the movie header (moov/mvhd) for its length; the media data itself is skipped, nothing is decoded.
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;
import android.net.Uri;

import com.pelvador.business.utils.HttpUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public class ExtractorRendererBuilder implements PelvaDorPlayer.RendererBuilder {
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public PelvaDorPlayer.Media load() throws IOException {
        HttpURLConnection c = HttpUtil.open(uri.toString(), userAgent);
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()))) {
            while (true) {
                long size = in.readInt() & 0xffffffffL;
                String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                }
                if (type.equals("moov")) {
                    continue; // its children follow
                }
                if (type.equals("mvhd")) {
                    int version = in.readByte();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    PelvaDorPlayer.Media media = new PelvaDorPlayer.Media();
                    media.durationMs = duration * 1000 / Math.max(1, timescale);
                    return media;
                }
                if (size < header) {
                    throw new IOException("no movie header in " + uri);
                }
                for (long left = size - header; left > 0; ) {
                    long n = in.skip(left);
                    if (n <= 0) {
                        in.readByte();
                        n = 1;
                    }
                    left -= n;
                }
            }
        } catch (java.io.EOFException e) {
            throw new IOException("no movie header in " + uri);
        } finally {
            c.disconnect();
        }
    }
}
