/*
 * Keeps only the non-null messages that have a body and belong to the current chat room, and hands
 * each one to the activity on the main thread in order.
 */
package com.sellatec.com.ui.livingroom.live

import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 逐条派发当前聊天室收到的消息到主线程。 */
internal suspend fun dispatchReceivedMessages(
    messages: List<EMMessage?>?,
    live: ActivityChatLive,
) {
    if (messages == null) return
    for (message in messages) {
        if (message != null && message.body != null) {
            // Messages from any other conversation are dropped without notice.
            if (message.conversationId() == live.huanxinRoomId) {
                withContext(Dispatchers.Main) {
                    live.handleImMessage(message)
                }
            }
        }
    }
}
