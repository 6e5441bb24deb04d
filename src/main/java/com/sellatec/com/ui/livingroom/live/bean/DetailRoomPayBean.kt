/*
 * Carries a room's details, seat occupants and member list as one parcelable value, with coin and
 * earnings kept exact as BigDecimal.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Only nickname, seatType, isNarrow, roomId and id can be reassigned; both lists stay mutable.
 */
@Parcelize
data class DetailRoomPayBean(
    var nickname: String,
    val userId: Long,
    val avatar: String?,
    val follow: Boolean,
    val seats: MutableList<SeatUserEntity>,
    val channelId: String,
    val huanxinRoomId: String,
    val memberList: MutableList<MemberBean>,
    val roomTitle: String,
    val roomCover: String,
    val notifications: String,
    val animation: String,
    val anchorEarnings: BigDecimal,
    val roomCoin: BigDecimal,
    val labelId: Int,
    var seatType: Int,
    var isNarrow: Boolean,
    var roomId: Long,
    var id: Long
) : Parcelable
