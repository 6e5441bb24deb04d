/*
 * Holds one goods item's details as a Parcelable value; selected defaults to false, and only the
 * var fields can change after construction.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodDetailBean(
    val id: Int,
    val goodsName: String,
    val goodsId: Int,
    val image: String,
    var status: Int,
    val price: String,
    var animation: String,
    val prettyNumber: String,
    val sales: String,
    val expiresDate: String,
    var list: MutableList<SalesBean>,
    var selected: Boolean = false,
    var goodsImage: String
) : Parcelable
