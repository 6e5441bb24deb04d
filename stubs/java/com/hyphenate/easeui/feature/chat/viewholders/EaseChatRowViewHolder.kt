// Stand-in for the easeui chat kit: view holder of a message row.
package com.hyphenate.easeui.feature.chat.viewholders

import android.view.View
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.base.EaseBaseRecyclerViewAdapter
import com.hyphenate.easeui.widget.chatrow.EaseChatRow

open class EaseChatRowViewHolder(itemView: View) : EaseBaseRecyclerViewAdapter.ViewHolder<EMMessage>(itemView) {

    override fun setData(item: EMMessage?, position: Int) {
        (itemView as? EaseChatRow)?.setUpView(item, position)
    }

    open fun onBubbleClick(message: EMMessage?) {
    }
}
