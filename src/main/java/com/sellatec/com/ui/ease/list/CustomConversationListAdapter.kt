/*
 * Subclasses the library's conversation list adapter without changing behaviour: both overrides
 * pass straight to the superclass, leaving hooks for custom view types and holders.
 */
package com.sellatec.com.ui.ease.list

import android.view.ViewGroup
import com.hyphenate.easeui.feature.conversation.adapter.EaseConversationListAdapter

class CustomConversationListAdapter : EaseConversationListAdapter() {
    private val tag = "CustomConversationListA"

    override fun getItemNotEmptyViewType(position: Int): Int {
        return super.getItemNotEmptyViewType(position)

    }

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = super.getViewHolder(parent, viewType)
}
