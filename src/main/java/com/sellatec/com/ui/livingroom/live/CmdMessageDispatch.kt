/*
 * Hands each non-null command message, in list order, to the live activity's handler on the main
 * thread.
 */
package com.sellatec.com.ui.livingroom.live

import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 逐条派发 CMD 消息到主线程。 */
internal suspend fun dispatchCmdMessages(
    messages: List<EMMessage?>,
    live: ActivityChatLive,
) {
    for (emMessage in messages) {
        if (emMessage == null) continue
        // The loop suspends here until each handler returns, so messages are never handled in
        // parallel.
        withContext(Dispatchers.Main) {
            live.handleCmdMessage(emMessage)
        }
    }
}
