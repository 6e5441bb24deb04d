// Stand-in for the easeui chat kit: contact list, a plain frame.
package com.hyphenate.easeui.feature.contact.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class EaseContactListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
