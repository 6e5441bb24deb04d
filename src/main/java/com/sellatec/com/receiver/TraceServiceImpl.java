package com.sellatec.com.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keep-alive work service started by DaemonEnv. It keeps running until stopRequested is set, then
 * stops itself at its next start.
 */
public class TraceServiceImpl extends Service {

    public static boolean stopRequested;

    private final IBinder binder = new Binder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (stopRequested) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stopRequested ? null : binder;
    }
}
