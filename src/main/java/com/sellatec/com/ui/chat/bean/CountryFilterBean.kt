/*
 * Parcelable payload that pairs the user's own region id with the list of selectable regions.
 */
package com.sellatec.com.ui.chat.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryFilterBean(
    val userCountryRegionId: Int,
    val countryRegionList: List<CountryFilterItemBean>
) : Parcelable
