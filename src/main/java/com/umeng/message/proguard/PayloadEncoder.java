/*
 * Passes an empty string's bytes to BytesEncoder.encode and returns the result.
 */
package com.umeng.message.proguard;

public class PayloadEncoder {

    public static byte[] encodeEmptyPayload() {
        return org.android.agoo.proc.BytesEncoder.encode("".getBytes());
    }
}
