package com.sellatec.com.tools.utils;

import java.security.SecureRandom;

/**
 * 说明：随机数，用作请求的 nonce
 */
public class RadomNum {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @return a string of length random decimal digits
     */
    public static String getRadomNum(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
