/*
 * Holds a list of gifts plus a separately supplied total, parcelable for bundles.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GiftWallBean(val list: ArrayList<GiftBean>, val total: Int) : Parcelable {
}
