package com.sellatec.com.tools.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 说明：Base64
 */
public class Base64Utils {

    /**
     * @return the UTF-8 text that the Base64 input encodes; "" for null
     */
    public static String base64Decode(String encoded) {
        if (encoded == null) {
            return "";
        }
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
