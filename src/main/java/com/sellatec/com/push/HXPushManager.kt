/*
 * Sets up FCM push for the hyphenate SDK. init first installs an EMPushHelper listener whose
 * isSupportPush accepts FCM only when Google Play services are available. It then calls
 * initFcmToken, which requests the token asynchronously and passes the finished task to
 * onFcmTokenComplete. Only a successful token reaches the server through sendFCMTokenToServer, and
 * failures are logged and dropped.
 */
package com.sellatec.com.push

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.hyphenate.chat.EMClient
import com.hyphenate.push.EMPushConfig
import com.hyphenate.push.EMPushHelper
import com.hyphenate.push.EMPushType
import com.hyphenate.push.PushListener
import com.hyphenate.util.EMLog

object HXPushManager {
    private fun initFcmToken(context: Context) {
        //判断手机是否安装google play商店
        val api = GoogleApiAvailabilityLight.getInstance()
        // Without Play services no token is requested, which matches isSupportPush reporting FCM
        // as unsupported.
        if (api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            //初始化google服务，会返回一个token
            if (!FirebaseMessaging.getInstance().isAutoInitEnabled) {
                // The setting is changed only when it is found off, so repeated init calls leave
                // it as it is.
                FirebaseMessaging.getInstance().setAutoInitEnabled(true)
            }
            // The callback runs later, so init returns before any token is known.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
                onFcmTokenComplete(
                    task
                )
            }
        }
    }

    //可根据token获取结果自定义相应的操作
    private fun onFcmTokenComplete(task: Task<String>) {
        // Reading result from a failed task throws, so the early return must come before it.
        if (!task.isSuccessful) {
            EMLog.e("FCM", "get FCM push token failed: " + task.exception)
            return
        }
        //获取Google服务发的token
        val token = task.result
        //将token传递给环信服务
        EMLog.d("FCM", "get FCM push token: $token")
        EMClient.getInstance().sendFCMTokenToServer(token)
    }

    fun init(context: Context) {
        EMPushHelper.getInstance().setPushListener(object : PushListener() {
            override fun isSupportPush(type: EMPushType, config: EMPushConfig): Boolean {
                if (type == EMPushType.FCM) {
                    EMLog.d(
                        "FCM",
                        "GooglePlayServiceCode:" + GoogleApiAvailabilityLight.getInstance()
                            .isGooglePlayServicesAvailable(context)
                    )
                    // Any code other than SUCCESS, such as missing or outdated Play services,
                    // makes FCM count as unsupported.
                    return GoogleApiAvailabilityLight.getInstance()
                        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                }
                // Other push types keep the base class's decision.
                return super.isSupportPush(type, config)
            }

            override fun onBindTokenSuccess(type: EMPushType, pushToken: String?) {
                EMLog.d(
                    "PushManager",
                    "onBindTokenSuccess: pushType: $type, pushToken: $pushToken"
                )
            }

            override fun onError(type: EMPushType, errorCode: Long) {
                EMLog.e(
                    "PushManager",
                    "onError: pushType: $type, errorCode: $errorCode"
                )
            }
        })
        initFcmToken(context)
    }

}
