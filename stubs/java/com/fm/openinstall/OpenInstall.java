// Stand-in for the OpenInstall attribution service (vendor server not reachable): reports no install data unless a test hands some.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public final class OpenInstall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static AppData installData;
    private static AppData wakeUpData;

    private OpenInstall() {
    }

    public static void init(Context context) {
        OpenInstall.context = context.getApplicationContext();
    }

    /** Test hook: the data the next getInstall reports. Nothing in the app calls this. */
    public static void setInstallDataForTest(AppData data) {
        installData = data;
    }

    /** Test hook: the data a wake-up link reports. Nothing in the app calls this. */
    public static void setWakeUpDataForTest(AppData data) {
        wakeUpData = data;
    }

    /** getInstall: reports the install's data (none unless a test gave some). */
    public static void b(AppInstallListener listener) {
        MAIN.post(() -> {
            if (context == null) {
                listener.a(null, new Error(-1, "OpenInstall is not initialised", false));
                return;
            }
            listener.a(installData != null ? installData : new AppData(), null);
        });
    }

    /** getWakeUp: reports the data of the link that opened the app, if the intent came from one. */
    public static boolean e(Intent intent, AppWakeUpAdapter adapter) {
        if (context == null || intent == null || intent.getData() == null || adapter == null || wakeUpData == null) {
            return false;
        }
        AppData data = wakeUpData;
        MAIN.post(() -> adapter.b(data));
        return true;
    }
}
