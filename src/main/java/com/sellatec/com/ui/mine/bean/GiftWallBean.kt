/*
 * Pairs a list of gifts with a separate total count.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelizing the list works only because GiftEntity is also Parcelable.
 */
@Parcelize
data class GiftWallBean(
    val list: ArrayList<GiftEntity>,
    val total: Int
) : Parcelable
