/*
 * Chat page fragment that clears the title bar's toolbar menu, sends logo clicks to a handler, and
 * limits the long-press message menu to copy, delete, recall and multi-select.
 */
package com.sellatec.com.ui.ease.chat

import android.os.Bundle
import android.view.View
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.chat.EaseChatFragment
import com.hyphenate.easeui.menu.chat.EaseChatMenuHelper
import com.sellatec.com.R

/**
 * 会话页面
 */
class ChatFragment: EaseChatFragment() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Runs after the parent's setup so the title bar changes apply on top of it.
        configureTitleBar()
    }

    private fun configureTitleBar() {
        binding?.titleBar?.toolBar?.menu?.clear()
        binding?.titleBar?.setLogoClickListener {
            onLogoClick(it)
        }
    }

    private fun onLogoClick(view: View) {

    }

    /**
     * 长按会话消息会话
     */
    override fun onPreMenu(helper: EaseChatMenuHelper?, message: EMMessage?) {
        helper?.apply {
            // Hides every item first, so only the four items re-enabled below appear.
            setAllItemsVisible(false)
            findItemVisible(R.id.action_chat_copy, true)
            findItemVisible(R.id.action_chat_delete, true)
            findItemVisible(R.id.action_chat_recall, true)
            findItemVisible(R.id.action_chat_multi_select, true)
        }
    }

}
