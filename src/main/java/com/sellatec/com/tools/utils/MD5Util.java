/*
 * Hashes a string with MD5 and returns the digest as hex text.
 */
package com.sellatec.com.tools.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 说明：MD5
 */
public class MD5Util {

    /**
     * @return the 32-character lower-case hex MD5 of the UTF-8 bytes of text
     */
    public static String getMd5_32Value(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff maps the signed byte to 0–255, and %02x pads it to two digits,
                // so byte -1 gives ff and byte 5 gives 05.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
