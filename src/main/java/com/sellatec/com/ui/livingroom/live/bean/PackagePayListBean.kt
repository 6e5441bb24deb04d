/*
 * Plain package value: amount and productId are text, while price is a Double.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class PackagePayListBean(
    val amount: String,
    val id: Int,
    val price: Double,
    val productId: String
)
