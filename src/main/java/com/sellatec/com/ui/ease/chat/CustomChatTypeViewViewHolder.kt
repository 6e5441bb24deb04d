/*
 * Chat row view holder that keeps the parent's bubble-click handling and then logs each bubble
 * click at error level.
 */
package com.sellatec.com.ui.ease.chat

import android.util.Log
import android.view.View
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.chat.viewholders.EaseChatRowViewHolder

class CustomChatTypeViewViewHolder(itemView: View) : EaseChatRowViewHolder(itemView) {

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        Log.e("TAG", "onBubbleClick: debugging")
    }
}
