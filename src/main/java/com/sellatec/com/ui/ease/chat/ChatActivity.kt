/*
 * Chat screen built with a custom message adapter and ChatFragment.
 */
package com.sellatec.com.ui.ease.chat

import com.hyphenate.easeui.feature.chat.EaseChatFragment
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity

/**
 * 会话页面
 */
class ChatActivity: EaseChatActivity() {

    override fun setChildSettings(builder: EaseChatFragment.Builder) {
        super.setChildSettings(builder)
        // Both custom pieces are set on the builder after the parent has configured it.
        builder.setCustomAdapter(CustomMessagesAdapter(this))
            .setCustomFragment(ChatFragment())
    }
}
