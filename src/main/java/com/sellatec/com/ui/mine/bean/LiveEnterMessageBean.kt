package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import com.sellatec.com.ui.livingroom.live.bean.AvatarFrameBean
import kotlinx.android.parcel.Parcelize

/**
 * 用户进入直播间之后发送的实体
 */
@Parcelize
data class LiveEnterMessageBean(
    var userDTO: UserInfoResBean,
    var title: String,
    var type: Int,
    var car: AvatarFrameBean
) : Parcelable
