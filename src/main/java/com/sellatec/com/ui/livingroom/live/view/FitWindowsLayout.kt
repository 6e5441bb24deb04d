/*
 * A FrameLayout that handles window insets itself and keeps only the bottom system-window inset.
 * Its content draws under the top and side bars but is padded above whatever covers the bottom.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.RequiresApi

class FitWindowsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // 让系统知道本层级需要处理 insets
        fitsSystemWindows = true
    }

    /**
     * Each addView overload forwards its arguments unchanged to FrameLayout.
     */
    override fun addView(child: View) {
        super.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
    }

    /**
     * WindowInsets and this callback exist from API 20.
     */
    @RequiresApi(20)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val fitInsets = insets.replaceSystemWindowInsets(
            0,
            0,
            0,
            insets.systemWindowInsetBottom
        )
        return super.onApplyWindowInsets(fitInsets)
    }
}
