package com.sellatec.com.tools.utils;

import android.util.Base64;

/**
 * 说明：Base64
 */
public class Base64Utils {

    /**
     * @return the bytes that the Base64 input encodes; none for null
     */
    public static byte[] base64Decode(String encoded) {
        if (encoded == null) {
            return new byte[0];
        }
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
