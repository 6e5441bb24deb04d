/*
 * Contract for seat click events, each keyed by position; showRoomUserCard leaves showCard false
 * unless the caller passes it.
 */
package com.sellatec.com.ui.livingroom.live.listener

import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity

interface OnLiveChatSeatClickListener {
    fun onSeatClick(position: Int)
    fun onSeatUserClick(position: Int, user : SeatUserEntity)
    fun onSeatMenu(position: Int)
    fun showRoomUserCard(userId: Long, showCard: Boolean = false)
}
