/*
 * Holds one contribution-ranking row as a parcelable value; @Parcelize generates its Parcel
 * writing and reading.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContributionRankingItemBean(
    val id: String,
    val nickname: String,
    val avatar: String,
    val userLevel: String,
    val anchorLevel: String,
    val contribution: String,
    val avatarFrame: AvatarFrameBean
) : Parcelable
