/*
 * Parcelable bundle of balance, message and entity; only sendGiftEntity is var, so it can be
 * replaced later.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyGiftSendBean(
    val balance:Long,
    val giftGiveMessage: LiveGiftMsgSendBean,
    var sendGiftEntity: SendGiftEntity
):Parcelable
