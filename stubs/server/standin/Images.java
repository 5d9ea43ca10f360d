/*
 * Stand-in for the app's REST server: draws the small PNGs it serves (placeholder pictures and the image
 * captcha, whose digits are drawn as seven-segment bars so no fonts are needed). Not the real service.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Images {

    private Images() {
    }

    /** One solid colour picked from the name, so different pictures look different. */
    static byte[] solid(String name, int w, int h) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, rgb);
        return png(px, w, h);
    }

    // segments a..g of each digit: top, top-right, bottom-right, bottom, bottom-left, top-left, middle
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** Dark digits on a light background. */
    static byte[] digits(String code, int w, int h) {
        w = Math.max(w, 20);
        h = Math.max(h, 12);
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xF0F0E0);
        int n = Math.max(1, code.length());
        int cell = w / n;
        int t = Math.max(2, h / 12);
        for (int i = 0; i < code.length(); i++) {
            char ch = code.charAt(i);
            if (ch < '0' || ch > '9') {
                continue;
            }
            int seg = SEGMENTS[ch - '0'];
            int x0 = i * cell + cell / 5;
            int x1 = (i + 1) * cell - cell / 5;
            int y0 = h / 8;
            int y1 = h - h / 8;
            int ym = (y0 + y1) / 2;
            int color = 0x203060 + i * 0x101000;
            if ((seg & 1) != 0) rect(px, w, h, x0, y0, x1, y0 + t, color);
            if ((seg & 2) != 0) rect(px, w, h, x1 - t, y0, x1, ym, color);
            if ((seg & 4) != 0) rect(px, w, h, x1 - t, ym, x1, y1, color);
            if ((seg & 8) != 0) rect(px, w, h, x0, y1 - t, x1, y1, color);
            if ((seg & 16) != 0) rect(px, w, h, x0, ym, x0 + t, y1, color);
            if ((seg & 32) != 0) rect(px, w, h, x0, y0, x0 + t, ym, color);
            if ((seg & 64) != 0) rect(px, w, h, x0, ym - t / 2, x1, ym + t - t / 2, color);
        }
        return png(px, w, h);
    }

    private static void rect(int[] px, int w, int h, int x0, int y0, int x1, int y1, int color) {
        for (int y = Math.max(0, y0); y < Math.min(h, y1); y++) {
            for (int x = Math.max(0, x0); x < Math.min(w, x1); x++) {
                px[y * w + x] = color;
            }
        }
    }

    /** An 8-bit RGB PNG of these pixels (0xRRGGBB). */
    static byte[] png(int[] px, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = px[y * w + x];
                        z.write((c >> 16) & 0xFF);
                        z.write((c >> 8) & 0xFF);
                        z.write(c & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.writeByte(8);
            d.writeByte(2);
            d.writeByte(0);
            d.writeByte(0);
            d.writeByte(0);
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
