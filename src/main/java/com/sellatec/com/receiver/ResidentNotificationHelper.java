package com.sellatec.com.receiver;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's resident notifications; the receivers close one by the id it was posted with.
 */
public class ResidentNotificationHelper {

    public static void closeNotification(Context context, int noticeId) {
        NotificationManagerCompat.from(context).cancel(noticeId);
    }
}
