package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 系统配置项（按 key 取得的 JSON）与首页 banner 项
 */
@Parcelize
data class ConfigSystemBean(
    var AWSAccessKey: String = "",//AWS S3 上传
    var AWSSecretKey: String = "",
    var huanxKey: String = "",//环信 appKey
    var shengwKey: String = "",//声网 appId
    var inviteCode: String = "",//邀请码
    var content: String = "",//文案
    var whatsApp: String = "",//客服 WhatsApp
    var customerUid: String = "",//客服 uid
    var customerHead: String = "",//客服头像
    var share_title: String = "",//分享
    var share_des: String = "",
    var share_icon: String = "",
    var share_url: String = "",
    var type: Int = 0,//banner 类型：2 网页，3 房间，5 分享页
    var roomId: Long = 0,
    var gameId: String = "",
    var ext: String = "",
    var contentUrl: String = "",
    var coverUrl: String = "",
) : Parcelable
