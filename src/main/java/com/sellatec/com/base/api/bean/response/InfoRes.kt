/*
 * Check-in status response: whether the user has checked in, a checkInDay count, the last check-in
 * time, and a config keyed by the JSON names 0 through 7.
 */
package com.sellatec.com.base.api.bean.response

data class InfoRes(
    val code: Int,
    val `data`: InfoData,
    val msg: String
){
    data class InfoData(
        val lastCheckInTime: String?,
        val checkInDay: Int?,
        val config: Config,
        val checkIn: Boolean
    )
    /**
     * Backticks let the numeric JSON keys 0 to 7 bind to properties.
     */
    data class Config(
        val `0`: Int,
        val `1`: Int,
        val `2`: Int,
        val `3`: Int,
        val `4`: Int,
        val `5`: Int,
        val `6`: Int,
        val `7`: Int
    )
}
