package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor field, including selected, which also takes part in equals
 * and hashCode.
 */
@Parcelize
data class GiftEntity(
    val giftName: String,//礼物名
    val id: Int,//礼物id
    val image: String,//礼物图片
    val icon: String,
    var selected: Boolean = false,//是否选中
    val price: Long,//礼物价格
    val animation: String,//动画
    val type: Int,//类型
    val group: String,//分组
    val des: String,//礼物描述
    val hideGift: Boolean,
    val isCombo: Boolean//是否连击礼物
) : Parcelable
