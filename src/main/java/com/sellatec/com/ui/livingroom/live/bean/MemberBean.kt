/*
 * Describes one member; @Parcelize needs AvatarFrameBean to be a type it can write, such as a
 * Parcelable.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MemberBean(
    val anchorLevel: Long,
    val avatar: String,
    val contribution: String,
    val nickname: String,
    val id: Long,
    val avatarFrame: AvatarFrameBean
):Parcelable
