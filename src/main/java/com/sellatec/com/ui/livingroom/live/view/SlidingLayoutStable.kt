package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.AttributeSet

/**
 * The slide container of the common fragment dialog (layout_common_fragment_dialog).
 */
class SlidingLayoutStable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ClosableSlidyLayout(context, attrs, defStyleAttr)
