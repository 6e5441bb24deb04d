/*
 * Turns incoming FCM notification messages into a local notification plus an EventBus event, and
 * forwards each refreshed FCM token to EMClient. onMessageReceived checks the title and body, then
 * calls createChannel, then showNotification, then posts a NotifyMessageEvent on the default bus.
 * createChannel has to run first because on API 26 and later a notification sent to a channel that
 * does not exist is not shown.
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
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.hyphenate.chat.EMClient
import com.sellatec.com.R
import com.sellatec.com.ui.mine.activity.SystemsNoticeActivity
import com.sellatec.com.ui.mine.event.NotifyMessageEvent
import org.greenrobot.eventbus.EventBus

class HXFirebaseMessagingService : FirebaseMessagingService() {

    private val logTag = "pushLog"

    /**
     * createChannel and the builder in showNotification both read this ID, so the notification
     * lands on the channel just created.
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
                    vibrationPattern = longArrayOf(0, 250, 250, 250)
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists leaves the user's settings unchanged, so
            // calling this for every message is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun showNotification(context: Context, title: String?, content: String?) {
        val intent = Intent(context, SystemsNoticeActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        // setDefaults(-1) turns on every default flag: sound, vibration and lights. Below API 26
        // these flags and PRIORITY_HIGH apply, while on API 26 and later the channel's importance
        // decides.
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
        // The fixed ID 1 makes each new notification replace the previous one instead of stacking.
        manager.notify(1, builder.build())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.e(logTag, "onMessageReceived:${message.data.size}")
        // FCM delivers notification messages here only while the app is in the foreground, and
        // data-only messages are just logged.
        if (message.notification != null) {
            val title = message.notification?.title
            val content = message.notification?.body
            // An empty title or body stops here, before any channel, notification or event is
            // produced.
            if (title.isNullOrEmpty() || content.isNullOrEmpty()) {
                Log.e(logTag, "title or content is null")
                return
            }
            createChannel(this)
            showNotification(this, title, content)
            val bus = EventBus.getDefault()
            bus.post(NotifyMessageEvent(true, title, content))
        }
    }

    override fun onNewToken(token: String) {
        Log.e(logTag, "onNewToken:$token")
        //获取Google服务发的token
        EMClient.getInstance().sendFCMTokenToServer(token)
    }
}
