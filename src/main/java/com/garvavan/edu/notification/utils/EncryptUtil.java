/*
 * Hashes a string with SHA-1 over its UTF-8 bytes and hex-encodes the digest through HexUtil.
 */
package com.garvavan.edu.notification.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {
    private static final String TAG = EncryptUtil.class.getSimpleName();

    public static String sha1(String string) {
        String result = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.reset();
            digest.update(string.getBytes("UTF-8"));
            result = HexUtil.byteToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Either checked exception only prints a stack trace, so callers get an empty string
        // instead of an exception.
        return result;

    }
}
