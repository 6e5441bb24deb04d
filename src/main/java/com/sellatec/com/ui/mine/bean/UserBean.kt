/*
 * Holds one user's profile data (counts, flags, balances, room details and nested beans) and can
 * be passed between Android components as a Parcelable.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import com.sellatec.com.ui.livingroom.live.bean.AvatarFrameBean
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates parceling from the constructor properties, so each nested bean type must be
 * parcelable too; only the var fields can change after construction.
 */
@Parcelize
data class UserBean(
    val fans: Long,
    var userInfoRespVO: UserBeanResp,
    val online: Boolean,
    var follow: Boolean,
    var balance: BigDecimal,
    val roomId : Long,
    val giftWall: GiftWallBean,
    val contributionRanking: ContributionRankingBean,
    val isBlack: Boolean,
    val blackMe: Boolean,
    val friends:Int,
    val follows:Int,
    val isAgent:Boolean,
    val prettyNumber:AvatarFrameBean,
    val integral:BigDecimal,
    val coinSeller: Boolean,
    val isAnchor: Boolean,
    val bd:Boolean,
    var coinSellerLevel: Int,
    val voiceLive: Boolean,
    val roomTitle:String,
    val roomCover:String,
    val roomLabel:String,
    val liveRoomId:Long,
) : Parcelable
