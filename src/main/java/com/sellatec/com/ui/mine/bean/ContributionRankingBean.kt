package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param list 贡献榜列表
 * @param total 总贡献值
 */
@Parcelize
data class ContributionRankingBean(val list: List<ContributionRankingItemBean>, val total: Int) : Parcelable
