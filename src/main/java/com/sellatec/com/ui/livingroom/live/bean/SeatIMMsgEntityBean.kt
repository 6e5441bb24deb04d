package com.sellatec.com.ui.livingroom.live.bean

/**麦位数据*/
data class SeatIMMsgEntityBean(
    val seatNo: Int,
    val nickname: String,
    val userId: Long,
    val avatar: String?,
    val micStatus: Boolean,
    val recordId: Long,
    val seatType: Int
) : BaseImMessageBean(1)
