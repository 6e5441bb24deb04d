/*
 * Holds one agency entry with its apply status, failure reason and user details.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code; isCheck is the only mutable field.
 */
@Parcelize
data class ManageAgencyBean(
    val agentName: String,
    val agentId: String? = "",
    val agentAvatar: String,
    val applyStatus: String? = "",
    val applyFailReason: String,
    val userId: String,
    val username: String,
    val nickname: String,
    var isCheck: Boolean
) : Parcelable
