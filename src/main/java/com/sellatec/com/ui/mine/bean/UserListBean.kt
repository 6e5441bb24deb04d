/*
 * Wraps a page of UserBeanResp entries with a total count, parcelable via @Parcelize.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserListBean(
    var list:List<UserBeanResp>,
    val total:Int,
    ) : Parcelable {
}
