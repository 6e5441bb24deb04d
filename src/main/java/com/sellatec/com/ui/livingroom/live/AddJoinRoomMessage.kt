package com.sellatec.com.ui.livingroom.live

import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean

fun ActivityChatLive.addJoinRoomMessage(bean: LiveChatBean) {//在这里执行添加入场消息
    // The entry message goes straight into liveChatView, with no send step or callback.
    binding.liveChatView.addMessage(bean)
}
