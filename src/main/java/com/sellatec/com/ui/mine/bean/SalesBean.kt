/*
 * Parcelable sale option with description, price and validity strings; selected defaults to false.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SalesBean(
    val des: String,
    val price: String,
    val validity: String,
    var selected: Boolean = false
) : Parcelable
