package com.sellatec.com.ui.livingroom.live.bean

import java.math.BigDecimal

/**
 * One line of the room chat, sent and received as JSON over the chat room. type picks the row:
 * -100/-99 notices, -3 follow, -2 entry, -1 text, 6 room coins, 7 gift, 14 game text.
 */
class LiveChatBean {
    var type: Int = 0
    var content: String? = null
    var nickname: String? = null
    var userId: Long = 0
    var userLevel: Int = 0
    var anchorLevel: Int = 0
    var giftType: Int = 0
    var winGiftType: Int = 0
    lateinit var gift: GiftBean
    var giftCount: Int = 0
    var giftName: String? = null
    var prizeAmount: Long = 0
    var anchorInfos: List<UserEntityBean>? = null
    var targetUserId: Long? = null
    /** JSON of a TextBean. */
    var text: String? = null
    var roomCoin: BigDecimal = BigDecimal.ZERO
}
