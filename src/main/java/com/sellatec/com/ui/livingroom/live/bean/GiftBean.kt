/*
 * Describes one gift as a Parcelable data class, with its price held as a Long.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * selected defaults to false and is the only var, so it can be toggled on an existing instance.
 */
@Parcelize
data class GiftBean(
    val giftName: String,
    val id: Int,
    val image: String,
    val icon: String,
    var selected: Boolean = false,
    val price: Long,
    val animation: String,
    val type: Int,
    val group: String,
    val des: String,
    val hideGift: Boolean,
    val isCombo: Boolean
): Parcelable
