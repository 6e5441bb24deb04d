/*
 * Carries one configuration record as a plain value type. Every constructor parameter has a
 * default, so the class can be built with no arguments or with any subset of named ones.
 * @Parcelize generates the code that writes it to a Parcel and reads it back, so instances can
 * travel in an Intent or a Bundle.
 */
package com.sellatec.com.ui.mine.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Snake-case and camelCase pairs such as banner_id and bannerId, or room_id and roomId, are
 * separate properties, and nothing here copies one into the other, so a reader must use the one
 * its source filled. Of all the properties, only cover_url is nullable.
 */
@Parcelize
data class SystemConfigEntity(val type : Int  = 0,
                        val title : String = "",
                        val banner_id : Int = 0,
                        val cover_url : String? = "",
                        val content_url: String = "",
                        val recommend_rid: Int = 0,
                        var isGame: Boolean = false, //用来判断是否是游戏
                        var content: String = "",//游戏页面的地址
                        var AWSAccessKey: String = "",
                        var AWSSecretKey: String = "",
                        var icon: String = "",
                        var link: String = "",
                        var description: String = "",
                        var share_icon: String = "",
                        var share_title: String = "",
                        var share_des: String = "",
                        var share_url: String = "",
                        var whatsApp: String = "",
                        var room_id: Long = 0, //游戏用户id
                        var gameId: String = "", //游戏id
                        var invite_id: String = "", //邀请者id
                        val id: Int = 0,
                        var coverUrl : String = "",
                        var bannerType : Int = 0,
                        var bannerId : Int = 0,
                        var contentUrl : String = "",
                        var status     : Int = 0,
                        val sort       : Int = 0,
                        var userId     : Long = 0,
                        var roomId     : Long = 0,
):Parcelable
