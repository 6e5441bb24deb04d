/*
 * Gathers a gift's sender, count, prize, recipient anchors and room with game and message fields
 * into one immutable record for passing between Android components.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The generated parceling code requires every property type, including GiftBean, GiftPrizeEntity
 * and UserEntityBean, to be parcelable itself.
 */
@Parcelize
data class LiveGiftMsgSendBean(val userInfo: UserEntityBean,
                               val giftCount: Int,
                               val gift: GiftBean,
                               val giftPrize: GiftPrizeEntity,
                               val anchorInfos: List<UserEntityBean>,
                               val roomId: Long,
                               val allMessage: Boolean,
                               val gameIcon: String,
                               val gameId: Int,
                               val gameName: String,
                               val text: String,
                               val title: String,
                               val type: Int
) : Parcelable
