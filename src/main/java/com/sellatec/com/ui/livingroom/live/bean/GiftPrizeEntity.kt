/*
 * Carries two Long prize totals in a Parcelable data class.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GiftPrizeEntity(
    val prizeAmount: Long,
    val totalPrize: Long
) : Parcelable {
    /**
     * Builds the same text a data class generates by default, naming both fields.
     */
    override fun toString(): String {
        return "GiftPrizeEntity(prizeAmount=$prizeAmount, totalPrize=$totalPrize)"
    }
}
