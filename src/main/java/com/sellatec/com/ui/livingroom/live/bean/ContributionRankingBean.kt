package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 贡献榜
 */

@Parcelize
data class ContributionRankingBean(
    val list: MutableList<ContributionRankingItemBean>,
    val total: Int
) : Parcelable
