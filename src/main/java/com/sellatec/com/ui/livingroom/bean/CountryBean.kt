/*
 * Parcelable country record with a first-letter section key.
 */
package com.sellatec.com.ui.livingroom.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryBean(
    val countryName : String,
    val countryCode : String,
    val countryFlag : String
) : Parcelable{
    fun getSection(): String {
        // E.g. "france" gives "F"; an empty name throws.
        return countryName.substring(0,1).uppercase()
    }
}
