/*
 * Parcelable region group that holds its countries. isCheck is mutable so the group's selection
 * can be toggled in place.
 */
package com.sellatec.com.ui.chat.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryFilterItemBean(
    val id: Int,
    val title: String = "",
    val countryList: List<CountryItemBean>,
    var isCheck: Boolean = false
) : Parcelable
