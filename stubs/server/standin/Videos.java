/*
 * Stand-in for the live/player SDK's video service (the stand-in SDK under stubs/sdk/com/pelvador asks
 * this server): writes the video files and HLS playlists it serves. An MP4 here is only its boxes ftyp and
 * moov/mvhd, whose movie header gives the length; there is no media data. Not the real service.
 */
package standin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

final class Videos {

    /** Seconds of one segment of a playlist. */
    static final int SEGMENT = 4;
    /** Segments a live playlist shows at a time. */
    static final int LIVE_WINDOW = 3;

    private Videos() {
    }

    /** An MP4 file of this length: ftyp, then moov holding a version-0 mvhd (time scale 1000). */
    static byte[] mp4(long durationMs) {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        b.putInt(8 + 108).put(ascii("moov"));
        b.putInt(108).put(ascii("mvhd"));
        b.putInt(0);                  // version 0, no flags
        b.putInt(0).putInt(0);        // creation and modification time
        b.putInt(1000).putInt((int) durationMs);
        b.putInt(0x00010000);         // rate 1.0
        b.putShort((short) 0x0100);   // volume 1.0
        b.put(new byte[10]);          // reserved
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            b.putInt(m);              // unity matrix
        }
        b.put(new byte[24]);          // pre-defined
        b.putInt(1);                  // next track id
        return b.array();
    }

    /** A recording's playlist: segments covering the seconds, then #EXT-X-ENDLIST. */
    static String recording(String name, long seconds) {
        StringBuilder b = header(0);
        int i = 0;
        for (long left = seconds; left > 0; left -= SEGMENT, i++) {
            b.append("#EXTINF:").append(Math.min(SEGMENT, left)).append(".0,\n").append(name).append('-').append(i).append(".ts\n");
        }
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A live stream's playlist: the last segments up to secondsLive, and no end. */
    static String live(String name, long secondsLive) {
        long last = Math.max(LIVE_WINDOW, secondsLive / SEGMENT);
        StringBuilder b = header(last - LIVE_WINDOW);
        for (long i = last - LIVE_WINDOW; i < last; i++) {
            b.append("#EXTINF:").append(SEGMENT).append(".0,\n").append(name).append('-').append(i).append(".ts\n");
        }
        return b.toString();
    }

    private static StringBuilder header(long firstSequence) {
        return new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT)
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(firstSequence).append('\n');
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
