// Stand-in for the easeui chat kit: default row, the sender's name over the message text.
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseIM

class EaseChatRowText(context: Context, isSender: Boolean) : EaseChatRow(context, null, 0, isSender) {
    lateinit var nameView: TextView
        private set
    lateinit var contentView: TextView
        private set

    /**
     * Unlike the kit's row, which inflates a message bubble layout, this stub only adds two plain
     * text views.
     */
    override fun onInflateView() {
        gravity = if (isSender) Gravity.END else Gravity.START
        nameView = TextView(context)
        contentView = TextView(context)
        addView(nameView)
        addView(contentView)
    }

    override fun onSetUpView() {
        val from = message?.from.orEmpty()
        nameView.text = EaseIM.getCachedUser(from)?.getRemarkOrName() ?: from
        contentView.text = when (val body = message?.body) {
            is EMTextMessageBody -> body.message
            is EMCustomMessageBody -> "[${body.event()}]"
            is EMCmdMessageBody -> body.action()
            else -> ""
        }
    }
}
