/*
 * Parcelable country entry whose string fields default to empty. check is a mutable selection
 * flag.
 */
package com.sellatec.com.ui.chat.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryItemBean(
    val id: Int,
    val icon: String = "",
    val countryEn: String = "",
    val countryZh: String = "",
    val countryCode: String = "",
    var check: Boolean = false
) : Parcelable
