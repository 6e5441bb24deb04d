package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import com.sellatec.com.ui.livingroom.live.bean.AvatarFrameBean
import kotlinx.android.parcel.Parcelize

/**
 * @param id 用户id
 * @param nickname 用户昵称
 * @param avatar 用户头像
 * @param userLevel 用户等级
 * @param anchorLevel 主播等级
 * @param contribution 贡献值
 * @param avatarFrame 头像框 [AvatarFrameBean]
 */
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
