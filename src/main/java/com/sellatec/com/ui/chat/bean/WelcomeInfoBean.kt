/*
 * Welcome payload whose leading string fields default to empty and status to 0.
 */
package com.sellatec.com.ui.chat.bean

data class WelcomeInfoBean(
    val welcome: String = "",
    val status: Int = 0,
    val agentId: String = "",
    val message: String = "",
    val agentName: String = "",
    val invitationId: String = "",
    val content: String = "",
    val id: String = "",
    val data:List<DataItemInfoBean>,
    val h5Path: String,
    val currencySign:String,
    var applicationTime: Long,
    var notarizeStopTime: Long,
    val amount: String,
)
