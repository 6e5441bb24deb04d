/*
 * Handles a broadcast that carries a notice id and closes that notification through
 * ResidentNotificationHelper; a missing NOTICE_ID extra reads as -1 and is ignored.
 */
package com.sellatec.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CloseNoticeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int noticeId = intent.getIntExtra("NOTICE_ID", -1);
        if (noticeId != -1) {
            ResidentNotificationHelper.closeNotification(context, noticeId);
        }
    }
}
