/*
 * Parcelable user profile combining identity, follow state, balances, rankings, role flags and
 * live-room details in one object. @Parcelize generates the Parcel write and read code for every
 * constructor field, so each nested bean type must itself be parcelable.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserBean(
    val fans: Long,
    var userInfoRespVO: UserEntityBean,//用户信息
    val online: Boolean,
    var follow: Boolean,//是否关注
    var balance: BigDecimal,//提现红包金额
    val roomId: Long,//主播所在的房间号码
    val giftWall: GiftWallBean,//礼物墙
    val contributionRanking: ContributionRankingBean,//贡献榜
    val isBlack: Boolean,
    val blackMe: Boolean,
    val friends: Int,
    val follows: Int,
    val isAgent: Boolean,//是否代理身份
    val isAdmin: Boolean,//是否管理员
    val prettyNumber: AvatarFrameBean,//前端显示用
    val integral: BigDecimal,//提现积分
    val coinSeller: Boolean,
    val bd: Boolean,
    val isAnchor: Boolean,
    var coinSellerLevel: Int,//队长分级
    val voiceLive: Boolean,//互动直播
    val roomTitle: String,//房间标题
    val roomCover:String,//房间背景图
    val roomLabel:String,//房间标签
    val liveRoomId: Long,//直播房间ID
) : Parcelable
