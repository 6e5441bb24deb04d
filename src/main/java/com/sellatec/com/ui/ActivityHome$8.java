/*
 * On any broadcast it receives, resets the tab index to 0 and sends message 1 to the activity's
 * handler, which hides the collapsed-room bar.
 */
package com.sellatec.com.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.tools.tool.ToolThread;

class ActivityHome$8 extends BroadcastReceiver {
    ActivityHome activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        ToolThread.isUIThread();
        ApplicationBase.setTabIndex(0);
        Message message = new Message();
        message.what = 1;
        // The handler was created with the activity, so the hide runs on that thread's looper
        // rather than inside onReceive.
        activity.handler.sendMessage(message);
    }
}
