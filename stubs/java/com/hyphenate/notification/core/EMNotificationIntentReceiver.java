// Stand-in for the Hyphenate chat SDK: broadcast receiver that turns push intents into app callbacks.
package com.hyphenate.notification.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.notification.EMNotificationMessage;

public abstract class EMNotificationIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFY = "com.hyphenate.notification.NOTIFY";
    public static final String ACTION_CLICK = "com.hyphenate.notification.CLICK";
    public static final String EXTRA_TITLE = "notification_title";
    public static final String EXTRA_CONTENT = "notification_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        EMNotificationMessage message = new EMNotificationMessage(
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
        if (ACTION_CLICK.equals(intent.getAction())) {
            onNotificationClick(context, message);
        } else {
            onNotifyMessageArrived(context, message);
        }
    }

    public abstract void onNotifyMessageArrived(Context context, EMNotificationMessage message);

    public abstract void onNotificationClick(Context context, EMNotificationMessage message);
}
