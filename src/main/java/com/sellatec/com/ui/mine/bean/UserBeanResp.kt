/*
 * Holds one user's profile record as a data class that @Parcelize makes Parcelable, so it can
 * travel in Intents or Bundles; var fields can be changed in place after creation.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable

import com.sellatec.com.ui.livingroom.live.bean.AvatarFrameBean

import kotlinx.android.parcel.Parcelize

/**
 * avatarFrame and prettyNumber default to a new AvatarFrameBean, so they are null only when null
 * is passed explicitly.
 */
@Parcelize
data class UserBeanResp(
    val avatar: String,
    val nickname: String,
    val id: Long,
    val gender: Int,
    var sign: String,
    val birthday: String,
    val countryId: String,
    val age: Int,
    val userLevel: Int,
    val anchorLevel: Int,
    var follow: Boolean,
    val country: String,
    val avatarFrame: AvatarFrameBean?= AvatarFrameBean(),
    val prettyNumber: AvatarFrameBean?= AvatarFrameBean(),
    var photoAlbum:String,
    val giftWall: GiftWallBean,
    var animation: String,
    var title:String = "",
    var userId: Long,
    var cover:String = "",
    var like:String = "",
    var coverProportion: String,
    var comment:String,
    var createTime:String,
    var timestamp:String,
    var car:CarBean
) : Parcelable
