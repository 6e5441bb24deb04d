// Stand-in for the keep-alive daemon library: starts and binds the app's work service.
package com.obtevel.daemon;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class DaemonEnv {
    static Context app;
    static Class<? extends Service> workService;
    static int wakeUpInterval;

    private DaemonEnv() {
    }

    public static void initialize(Context context, Class<? extends Service> serviceClass, int interval) {
        app = context.getApplicationContext();
        workService = serviceClass;
        wakeUpInterval = interval;
    }

    /** Starts the service and binds to it when it allows, which keeps its process in front. */
    public static void startServiceMayBind(final Class<? extends Service> serviceClass) {
        if (app == null) {
            return;
        }
        final Intent intent = new Intent(app, serviceClass);
        try {
            app.startService(intent);
        } catch (RuntimeException e) {
            // Background start limits: the binding below still brings the service up.
        }
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The service died: start it again while it is still wanted.
                startServiceMayBind(serviceClass);
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
