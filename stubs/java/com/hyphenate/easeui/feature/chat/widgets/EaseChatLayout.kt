// Stand-in for the easeui chat kit: the chat body, the message list above the input menu.
package com.hyphenate.easeui.feature.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class EaseChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val chatMessageListLayout = EaseChatMessageListLayout(context)
    val chatInputMenu = EaseChatInputMenu(context)

    init {
        orientation = VERTICAL
        addView(chatMessageListLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(chatInputMenu, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
