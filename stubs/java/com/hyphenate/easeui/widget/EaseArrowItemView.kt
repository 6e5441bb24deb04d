// Stand-in for the easeui chat kit: settings row with an arrow, a plain row.
package com.hyphenate.easeui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class EaseArrowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
