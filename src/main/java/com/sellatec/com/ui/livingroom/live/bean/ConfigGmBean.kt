package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 游戏信息
 */

@Parcelize
data class ConfigGmBean(
    val name: String,//名称
    val gameId: String,//游戏ID
    var resolution: Double,
    val id: String,//ID
    val cover: String,//封面
    var url: String,//跳转链接
    var icon: String,//图标
    val recommendRoom: Long,
    val recommend: Boolean,
) : Parcelable
