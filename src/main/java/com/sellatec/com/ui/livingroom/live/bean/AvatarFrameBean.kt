package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 头像框
 */

@Parcelize
data class AvatarFrameBean(
    val goodsName: String = "",
    val goodsImage: String = "",
    val prettyNumber: String = "",
    val animation: String = "",
    val des: String = "",
) : Parcelable
