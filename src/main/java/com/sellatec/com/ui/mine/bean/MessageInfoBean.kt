/*
 * One message with type, title, body and time; notRead stays mutable.
 */
package com.sellatec.com.ui.mine.bean

data class MessageInfoBean(
    val type: Int,
    val title: String,
    val content: String,
    val createTime: String,
    val id: String,
    var notRead: Long
)
