/*
 * A page of messages: a total count plus a replaceable message list.
 */
package com.sellatec.com.ui.mine.bean

data class MessagePushInfo(
    val total: Long,
    var list: List<MessageInfoBean>
)
