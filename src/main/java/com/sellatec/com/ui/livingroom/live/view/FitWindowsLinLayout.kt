/*
 * The LinearLayout counterpart of FitWindowsLayout: it turns only the bottom system-window inset
 * into padding and lets content extend under the top and side bars.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.annotation.RequiresApi

class FitWindowsLinLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // 让系统知道本层级需要处理 insets
        fitsSystemWindows = true
    }


    @RequiresApi(20)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the bottom inset is kept, so default handling pads the bottom alone. For example, a
        // 48 px bottom bar becomes 48 px of bottom padding and 0 elsewhere.
        val fitInsets = insets.replaceSystemWindowInsets(
            0,
            0,
            0,
            insets.systemWindowInsetBottom
        )
        return super.onApplyWindowInsets(fitInsets)
    }
}
