package com.sellatec.com.ui.livingroom.live.dialog.base

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sellatec.com.R

/**
 * BaseConfigDialog - Configuration class for dialog appearance and behavior.
 *
 * Holds all configurable properties for dialog styling, sizing, positioning,
 * and interaction behavior. Used to customize dialogs without modifying
 * the core dialog implementation.
 */
open class BaseConfigDialog {
    // Window style
    val style: Int = DialogFragment.STYLE_NO_TITLE
    val theme: Int = R.style.TransparentOfDialog

    // Sizing
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * BaseHelperDialog derives swipe directions from these gravity bits; exact CENTER turns
     * swiping off.
     */
    var gravity: Int = Gravity.BOTTOM
    var windowAnimations: Int = R.style.DialogAnimNo
    var isSwipeable: Boolean = true
    val background: Drawable? = null
    /**
     * A negative value leaves the close icon's layout top margin unchanged.
     */
    val iconTopMargin: Int = -1

    // Dialog behavior
    var isCancelable: Boolean = true
    var isDismissOnClick: Boolean = true
    var isDimmed: Boolean = false
    val isDimBehind: Boolean = false
    /**
     * Negative keeps the window's own dim amount; zero or more is applied and also turns dimming
     * on, even without isDimBehind.
     */
    val dimAmount: Float = -1f
    val isTransparentSystemBars: Boolean = true

    // Bottom dialog specific
    val isBottomDialog: Boolean = true
    val isStickyBottom: Boolean = false
    val isAdjustForSoftBoard: Boolean = false
    /**
     * Zero skips it; it is applied only when gravity is exactly BOTTOM.
     */
    val navigationBarColor: Int = 0

    // System UI
    val isLightStatusBar: Boolean = true
    val systemUiFlags: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
