// Stand-in for the OpenInstall attribution service (vendor server not reachable): reports no install data unless a test hands some; a wake-up reports the opening link's parameters.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenInstall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static AppData installData;

    private OpenInstall() {
    }

    public static void init(Context context) {
        OpenInstall.context = context.getApplicationContext();
    }

    /** Test hook: the data the next getInstall reports. Nothing in the app calls this. */
    public static void setInstallDataForTest(AppData data) {
        installData = data;
    }

    /** Reports the install's data (none unless a test gave some). */
    public static void getInstall(AppInstallListener listener) {
        MAIN.post(() -> {
            if (context == null) {
                listener.onInstallFinish(null, new Error(-1, "OpenInstall is not initialised", false));
                return;
            }
            listener.onInstallFinish(installData != null ? installData : new AppData(), null);
        });
    }

    /** Reports the parameters of the link that opened the app (channel under "channelCode"), if the intent came from one. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri link = intent == null ? null : intent.getData();
        if (context == null || link == null || link.isOpaque() || link.getQueryParameterNames().isEmpty() || adapter == null) {
            return false;
        }
        JSONObject params = new JSONObject();
        try {
            for (String name : link.getQueryParameterNames()) {
                params.put(name, link.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return false;
        }
        AppData data = new AppData(link.getQueryParameter("channelCode"), params.toString());
        MAIN.post(() -> adapter.onWakeUp(data));
        return true;
    }
}
