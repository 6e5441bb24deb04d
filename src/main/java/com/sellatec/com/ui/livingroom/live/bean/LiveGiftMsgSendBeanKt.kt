/*
 * Converts a LogUploadBean into a LoginBean, keeping its businessId and type.
 */
@file:JvmName("LiveGiftMsgSendBeanKt")

package com.sellatec.com.ui.livingroom.live.bean

fun LogUploadBean.toLoginBean(userId: Long = 0, accessToken: String = "",  expiresTime:String = "", isLogin: Boolean = false, agoraToken:String = "", huanxinToken:String = "", isRegistered: Boolean = false): LoginBean{
   // Arguments go in by position, so this order must follow LoginBean's constructor.
   return LoginBean(
        userId,
        accessToken,
        expiresTime,
        isLogin,
        agoraToken,
        huanxinToken,
        isRegistered,
        businessId,
        type
    )
}
