// Stand-in for the easeui chat kit: adapter of the conversation list (name, last message, unread count).
package com.hyphenate.easeui.feature.conversation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.base.EaseBaseRecyclerViewAdapter

open class EaseConversationListAdapter : EaseBaseRecyclerViewAdapter<EMConversation>() {

    override fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EMConversation> {
        // In this stub each row is just three text lines: name, last message and unread count. The
        // kit's conversation row also shows the avatar and the time of the last message.
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return ConversationViewHolder(row)
    }

    class ConversationViewHolder(itemView: LinearLayout) : ViewHolder<EMConversation>(itemView) {
        val nameView = TextView(itemView.context)
        val messageView = TextView(itemView.context)
        val unreadView = TextView(itemView.context)

        init {
            itemView.addView(nameView)
            itemView.addView(messageView)
            itemView.addView(unreadView)
        }

        override fun setData(item: EMConversation?, position: Int) {
            val id = item?.conversationId().orEmpty()
            nameView.text = EaseIM.getCachedUser(id)?.getRemarkOrName() ?: id
            messageView.text = when (val body = item?.lastMessage?.body) {
                is EMTextMessageBody -> body.message
                is EMCustomMessageBody -> "[${body.event()}]"
                is EMCmdMessageBody -> body.action()
                else -> ""
            }
            val unread = item?.unreadMsgCount ?: 0
            unreadView.text = unread.toString()
            unreadView.visibility = if (unread > 0) View.VISIBLE else View.GONE
        }
    }
}
