/*
 * Logs a message at error level under the fixed tag LogUtils; a null message is logged as "null".
 */
package com.sellatec.com.tools.utils;

import android.util.Log;

/**
 * 说明：日志Tool
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
