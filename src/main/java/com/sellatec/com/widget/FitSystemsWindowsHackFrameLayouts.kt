/*
 * A FrameLayout that fits system windows but hands on only the bottom inset, setting top, left and
 * right to zero before the default handling. Its addView overloads only forward to FrameLayout.
 */
package com.sellatec.com.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * fitsSystemWindows 时只保留底部系统窗口边距的 FrameLayout
 *
 */
class FitSystemsWindowsHackFrameLayouts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Set after the superclass has read the XML attributes, so it overrides any fitsSystemWindows
     * value given there.
     */
    init {
        // 处理系统窗口边距
        fitsSystemWindows = true
    }

    override fun addView(child: View?) {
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
     * 去掉上、左、右的系统窗口边距，只保留底部
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Example: insets of 24 top and 48 bottom become 0, 0, 0, 48, so the default handling pads
        // only the bottom, by 48.
        return super.onApplyWindowInsets(
            insets.replaceSystemWindowInsets(
                0,
                0,
                0,
                insets.systemWindowInsetBottom
            )
        )
    }
}
