package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 房间观众列表
 */
@Parcelize
data class UserListBean(
    var list: MutableList<UserEntityBean>,
    val total: Int
) : Parcelable {
}
