// Stand-in for the easeui chat kit: adapter of the chat's messages; subclasses add custom rows.
package com.hyphenate.easeui.feature.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.base.EaseBaseRecyclerViewAdapter
import com.hyphenate.easeui.feature.chat.viewholders.EaseChatRowViewHolder
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText

open class EaseMessagesAdapter : EaseBaseRecyclerViewAdapter<EMMessage>() {

    override fun getItemNotEmptyViewType(position: Int): Int =
        if (getItem(position)?.direct() == EMMessage.Direct.SEND) VIEW_TYPE_SEND else VIEW_TYPE_RECEIVE

    override fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EMMessage> {
        // This stub gives every message a text row, whatever its body type; the kit picks a row
        // for each message type, such as image or voice.
        val row = EaseChatRowText(parent.context, viewType == VIEW_TYPE_SEND)
        row.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return EaseChatRowViewHolder(row)
    }

    override fun onBindViewHolder(holder: ViewHolder<EMMessage>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is EaseChatRowViewHolder) {
            val message = getItem(position)
            holder.itemView.setOnClickListener { holder.onBubbleClick(message) }
        }
    }

    companion object {
        const val VIEW_TYPE_SEND = 1
        const val VIEW_TYPE_RECEIVE = 2
    }
}
