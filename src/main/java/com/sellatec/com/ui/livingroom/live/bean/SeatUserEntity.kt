/*
 * Holds one seat occupant's profile and mic state, with a default for every field so an empty
 * entry can be built with no arguments; seatList can nest further entries of the same type.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so AvatarFrameBean must also be
 * Parcelable.
 */
@Parcelize
data class SeatUserEntity(
    var avatar: String? = "",//头像
    val nickname: String = "",
    var userId: Long = 0,
    var micStatus: Boolean = false,
    val gender: Int = 0,
    val familyId: Long = 0,
    var isOwner: Boolean = false,
    val seatNo: Int = 0,
    var isSelected: Boolean = false,
    var avatarFrame: AvatarFrameBean? = AvatarFrameBean(),
    var seatList: MutableList<SeatUserEntity>? = mutableListOf(),
    var online: Boolean? = null
) : Parcelable
