/*
 * Passes a chat bean from the live activity to its chat view for display.
 */
package com.sellatec.com.ui.livingroom.live

import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean

/** 将聊天消息交给聊天视图显示。 */
internal fun bindChatBean(
    live: ActivityChatLive,
    bean: LiveChatBean,
) {
    live.binding.liveChatView.addMessage(bean)
}
