/*
 * Stand-in for the byte encoder of the Umeng/Agoo push SDK, which no registry serves. A push service gets a plain
 * stand-in: the bytes come back as they went in.
 */
package org.android.agoo.proc;

import java.util.Arrays;

public class BytesEncoder {

    public static byte[] encode(byte[] bytes) {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
