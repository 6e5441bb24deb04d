/*
 * Holds one user's profile and live-room data as a Parcelable value so it can travel between
 * Android components, while its var fields, such as follow and sign, can be changed in place after
 * creation.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, so both avatarFrame and
 * prettyNumber rely on AvatarFrameBean being parcelable too.
 */
@Parcelize
data class UserEntityBean  constructor(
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
    var follow:Boolean,
    val country: String,
    val avatarFrame: AvatarFrameBean,
    val prettyNumber: AvatarFrameBean,
    var photoAlbum: String,
    var animation: String,
    var title: String = "",
    var userId:Long,
    var cover: String = "",
    var like: String = "",
    var coverProportion: String,
    var comment: String,
    var createTime: String,
    var timestamp: String,
    var isAdmin:Boolean = false
) :Parcelable
