// Stand-in for the easeui chat kit: the chat input, a text field with a send button.
package com.hyphenate.easeui.feature.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.hyphenate.easeui.widget.EaseInputEditText

open class EaseChatInputMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText: EaseInputEditText = EaseInputEditText(context)
    val sendButton: Button = Button(context).apply { text = "Send" }
    private var onSend: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        sendButton.setOnClickListener {
            val content = editText.text?.toString().orEmpty()
            if (content.isNotBlank()) {
                editText.setText("")
                onSend?.invoke(content)
            }
        }
    }

    /** Called with the typed text when send is pressed; blank text is not sent. */
    fun setOnSendListener(listener: (String) -> Unit) {
        onSend = listener
    }
}
