package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 表情实体
 */
@Parcelize
data class LiveEmojiMsgBean(
    //表情链接
    var emojiLink: String,
    var type: Int,
    //发送人账号id
    var userId: Long,
    //座位号
    var seatNo: Int
) : Parcelable
