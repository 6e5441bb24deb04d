/*
 * Handles notification messages that the hyphenate push SDK delivers, using the same channel and
 * notification steps as HXFirebaseMessagingService. onNotifyMessageArrived reads the title and
 * content and drops the message if either is empty. Otherwise it creates the channel, shows a
 * notification that opens SystemsNoticeActivity, and then posts a NotifyMessageEvent on the
 * default EventBus. The channel must exist before the notification is shown on API 26 and later.
 */
package com.sellatec.com.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.gooey.common.ext.getAppResources
import com.gooey.common.ext.getResString
import com.hyphenate.notification.EMNotificationMessage
import com.hyphenate.notification.core.EMNotificationIntentReceiver
import com.sellatec.com.R
import com.sellatec.com.ui.mine.activity.SystemsNoticeActivity
import com.sellatec.com.ui.mine.event.NotifyMessageEvent
import org.greenrobot.eventbus.EventBus

class HXPushMobReceiver : EMNotificationIntentReceiver() {

    private val logTag = "pushLog"

    /**
     * This is the same ID HXFirebaseMessagingService uses, so both paths post into one channel.
     */
    private val channelId = "88888888"

    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getResString(R.string.notify_title)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                NotificationChannel(channelId, channelName, importance).apply {
                    description = getResString(R.string.notify_content)
                    enableLights(true)
                    enableVibration(true)
                    // The pattern alternates off and on durations in milliseconds: no delay,
                    // vibrate 250, pause 250, vibrate 250.
                    vibrationPattern = longArrayOf(0, 250, 250, 250)
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun showNotification(context: Context, title: String?, content: String?) {
        val intent = Intent(context, SystemsNoticeActivity::class.java)
        // Request code 0 with an equal Intent returns the same PendingIntent for every
        // notification.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        val builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notify)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        getAppResources(),
                        R.mipmap.ic_launcher
                    )
                )
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setVibrate(longArrayOf(0, 500, 1000)) // 震动
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // ID 1 is also used by HXFirebaseMessagingService, so a notification from either path
        // replaces the one currently shown by the other.
        manager.notify(1, builder.build())
    }

    override fun onNotifyMessageArrived(context: Context?, message: EMNotificationMessage) {
        val title = message.notificationTitle
        val content = message.notificationContent
        Log.e(logTag, "onNotifyMessageArrived-title:$title    $content")
        // Returning here also skips the EventBus post, so subscribers only see messages that have
        // both fields.
        if (title.isNullOrEmpty() || content.isNullOrEmpty()) {
            Log.e(logTag, "title or content is null")
            return
        }
        // With a null context no notification is shown, but the event below is still posted.
        if (context != null) {
            Log.e(logTag, "context is not null")
            createChannel(context)
            showNotification(context, title, content)
        }
        val bus = EventBus.getDefault()
        bus.post(NotifyMessageEvent(true, title, content))
    }

    override fun onNotificationClick(context: Context?, message: EMNotificationMessage?) {
    }
}
