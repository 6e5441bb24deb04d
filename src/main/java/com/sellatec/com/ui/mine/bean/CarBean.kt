package com.sellatec.com.ui.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 车辆信息
 * @param animation 动画地址
 * @param goodsImage 车辆图片
 * @param goodsName 车辆名称
 */
@Parcelize
data class CarBean(val animation: String, val goodsImage: String, val goodsName: String): Parcelable
