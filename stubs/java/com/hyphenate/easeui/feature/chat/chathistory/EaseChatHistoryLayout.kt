// Stand-in for the easeui chat kit: chat history list, a plain frame.
package com.hyphenate.easeui.feature.chat.chathistory

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class EaseChatHistoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
