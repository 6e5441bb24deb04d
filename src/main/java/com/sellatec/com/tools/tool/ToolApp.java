/*
 * Reads device and app information from Build, the package manager and the activity manager, and
 * can end the app's own process after a delay.
 */
package com.sellatec.com.tools.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;

/**
 * 说明：应用及设备信息Tool
 */
public class ToolApp {

    public static String getDevicesBrand() {
        return Build.BRAND;
    }

    public static String getSysModel() {
        return Build.MODEL;
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package; if the lookup fails, the result is an empty string
            // rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return true when the calling process is the app's main process (named as the package)
     */
    public static boolean isMyAppProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity manager or process list counts as not the main process.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the entry for this pid is compared. A secondary process named like
            // "package:remote" does not equal the package name and returns false.
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    /**
     * Ends the process after the delay.
     */
    public static void killApp(long delayMillis) {
        // After the delay, on the main thread, the process is killed by pid and then
        // System.exit(0) is called.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }, delayMillis);
    }
}
