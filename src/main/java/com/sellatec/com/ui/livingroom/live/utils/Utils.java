package com.sellatec.com.ui.livingroom.live.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application handed to init, for code that has no Context of its own.
 */
public class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    /**
     * Same as getApp().
     */
    public static Application a() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    public static Context getAppContext() {
        return sApp;
    }

    public static Context appContext() {
        return sApp;
    }
}
