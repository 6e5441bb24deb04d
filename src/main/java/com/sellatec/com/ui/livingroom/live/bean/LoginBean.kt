/*
 * Holds a login result as an immutable value; @Parcelize generates the Parcel code, so it can be
 * passed between Android components in an Intent or Bundle.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginBean(
    val userId: Long,//用户id
    val accessToken: String,
    val expiresTime: String,
    val firstLogin: Boolean,//是否首次登录
    val agoraToken: String,//声网token
    val huanxinToken: String,//环信聊天token
    val content:Boolean,
    val uploadId:Int,
    val uploadType:Int
): Parcelable
