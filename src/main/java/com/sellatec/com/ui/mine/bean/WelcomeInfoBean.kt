/*
 * Data class of welcome and agent fields; strings default to empty and status to zero, but data,
 * h5Path, currencySign, amount and both var times must be passed.
 */
package com.sellatec.com.ui.mine.bean

data class WelcomeInfoBean(
    val welcome: String = "",
    val status: Int = 0,
    val agentId: String = "",
    val message: String = "",
    val agentName: String = "",
    val invitationId: String = "",
    val content: String = "",//文案
    val id: String = "",
    val data: List<DataItemInfoBean>,
    val h5Path:String,
    val currencySign:String,
    var applicationTime:Long,
    var notarizeStopTime:Long,
    val amount:String
)
