/*
 * Pairs a stored total with a list that can be replaced.
 */
package com.sellatec.com.ui.chat.bean

data class PushMessageBean(
    val total: Long,
    var list: MutableList<MessageInfoBean>
)
