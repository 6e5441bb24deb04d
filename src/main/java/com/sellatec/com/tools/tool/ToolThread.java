package com.sellatec.com.tools.tool;

import android.os.Looper;

/**
 * 说明：线程Tool
 */
public class ToolThread {

    public static boolean isUIThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
