/*
 * Wraps an exchange response as an integer code, a message and an untyped, nullable data payload.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class GCoinsExchangeRes(
    val code: Int,
    val `data`: Any?,
    val msg: String
)
