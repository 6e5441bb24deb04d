/*
 * Carries one gift request: which gift, how many, in which room, and to which anchors.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendGiftEntity(
    val giftId: Int,//礼物id
    val count: Int,
    val roomId: Long,
    val anchorIds: LongArray,//主播id


) : Parcelable
