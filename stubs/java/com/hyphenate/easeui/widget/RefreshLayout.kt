// Stand-in for the easeui chat kit: pull-to-refresh container, a plain frame.
package com.hyphenate.easeui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
