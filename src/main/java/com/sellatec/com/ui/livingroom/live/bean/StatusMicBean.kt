/*
 * Groups a seat's owner flag, mic state, seat number, title and type as one value.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class StatusMicBean(
    val isOwner: Boolean,
    val micStatus: Boolean,
    val seatNo: Int,
    val title: String,
    val type: Int
)
