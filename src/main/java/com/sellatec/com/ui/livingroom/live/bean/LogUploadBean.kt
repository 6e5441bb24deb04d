/*
 * Immutable parcelable record of a business id, a type and a Long timestamp.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LogUploadBean(val businessId: Int,
                         val type: Int,
                         val timestamp: Long) : Parcelable {
}
