/*
 * Immutable message details plus an unread count that stays mutable.
 */
package com.sellatec.com.ui.chat.bean

data class MessageInfoBean(
    val type: Int,
    val title: String,
    val content: String,
    val createTime: String,
    val id:String,
    var notRead: Long//未读消息数
)
