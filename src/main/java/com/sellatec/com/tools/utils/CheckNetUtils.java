/*
 * Reports whether a network is available by delegating to ToolNet.isAvailable.
 */
package com.sellatec.com.tools.utils;

import android.content.Context;

import com.sellatec.com.tools.tool.ToolNet;

/**
 * 说明：网络检测
 */
public class CheckNetUtils {

    public static boolean isNetWork(Context context) {
        return ToolNet.isAvailable(context);
    }
}
