/*
 * Converts a UserEntityBean into a SeatUserEntity; Java callers reach it through
 * DetailRoomPayBeanKt.
 */
@file:JvmName("DetailRoomPayBeanKt")

package com.sellatec.com.ui.livingroom.live.bean

fun UserEntityBean.toSeatUser(
    follow: Boolean = false,
    seatIndex: Long = 0,
    mute: Boolean = false,
    seatType: Int = 0,
    locked:Boolean = false
): SeatUserEntity {
    // A null avatarFrame becomes a default AvatarFrameBean.
    return SeatUserEntity(
        avatar, nickname, id, follow, gender, seatIndex, mute, seatType,locked, avatarFrame ?: AvatarFrameBean()
    )
}
