/*
 * Reads the screen's width and height in pixels from the display metrics of the given context's
 * resources.
 */
package com.sellatec.com.tools.tool;

import android.content.Context;

/**
 * 说明：屏幕Tool
 */
public class ToolScreen {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
