/*
 * Mounts a dialog's custom view into the slide container of the shared dialog layout and sizes and
 * positions it from the config. It routes swipe-close, backdrop taps and close-icon taps to
 * callback.dismissAnimated. The flags dismissing, hidden and finished are shared by these
 * listeners and by hide, show and dismiss. show only acts after hide, and hide does nothing once
 * dismiss has run.
 */
package com.sellatec.com.ui.livingroom.live.dialog.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.sellatec.com.databinding.LayoutCommonFragmentDialogBinding
import com.sellatec.com.ui.livingroom.live.view.ClosableSlidyLayout

/**
 * BaseHelperDialog - Helper class for managing dialog view behavior.
 *
 * Handles swipe gestures, dismiss animations, and user interactions
 * for dialogs that use ClosableSlidyLayout as their content container.
 */
class BaseHelperDialog(
    private val callback: BaseCallbackDialog,
    private val customView: View,
    private val binding: LayoutCommonFragmentDialogBinding,
    config: BaseConfigDialog
) {
    /**
     * Blocks repeated backdrop or hidden-container taps once a dismiss has started; dismiss also
     * sets it.
     */
    private var dismissing: Boolean = false
    /**
     * While true, swipe-close is ignored and dismiss passes true to dismissAnimated.
     */
    private var hidden: Boolean = false
    /**
     * Set by dismiss so that a later hide is a no-op.
     */
    private var finished: Boolean = false
    /**
     * Kept so show can restore swiping after hide turned it off.
     */
    private val swipeable: Boolean = config.isSwipeable

    init {
        // Backdrop tap dismisses only if the callback and config allow it and no dismiss is in
        // progress; it passes false for animation.
        fun onCloseClicked(view: View) {
            if (callback.canDismiss() && config.isDismissOnClick && !dismissing) {
                dismissing = true
                dismiss(false)
            }
        }

        // The icon skips the canDismiss and dismissing checks, calling onBeforeDismiss before an
        // animated dismiss.
        fun onIconClicked(view: View) {
            callback.onBeforeDismiss()
            dismiss(true)
        }

        binding.slideContainer.addView(customView)

        val params = binding.slideContainer.layoutParams
        params.width = config.width
        params.height = config.height

        binding.fitWindowsLayout.gravity = config.gravity

        // Centered dialogs never swipe; a clickable container consumes taps so they do not reach
        // the backdrop close listener.
        val slideable = swipeable && config.gravity != Gravity.CENTER
        binding.slideContainer.setSwipeable(slideable)
        if (!slideable) {
            binding.slideContainer.isClickable = true
            binding.slideContainer.isFocusable = true
        }

        // With the default BOTTOM gravity, verticalSlide is true and horizontalSlide is false.
        val verticalSlide = config.gravity and Gravity.TOP == Gravity.TOP ||
                config.gravity and Gravity.BOTTOM == Gravity.BOTTOM ||
                config.gravity == Gravity.CENTER
        val horizontalSlide = config.gravity and Gravity.TOP == Gravity.TOP ||
                config.gravity and Gravity.START == Gravity.START
        binding.slideContainer.setSlideDirections(verticalSlide, horizontalSlide)

        binding.slideContainer.setSlideListener(object : ClosableSlidyLayout.SlideListener {
            override fun onSlideOpened() {}

            // Ignored while hidden or when the callback refuses; otherwise dismisses with
            // animation.
            override fun onSlideClosed() {
                if (!callback.canDismiss()) {
                    return
                }
                if (hidden) {
                    return
                }
                dismiss(true)
            }

            override fun onSlideProgress(progress: Float) {}
        })

        binding.fitWindowsLayout.setOnClickListener { onCloseClicked(it) }

        // The icon appears only for vertical slides with a background drawable; a negative
        // iconTopMargin (default -1) keeps the layout's margin.
        if (verticalSlide && config.background != null) {
            binding.closeButton.setImageDrawable(config.background)
            binding.closeButton.visibility = View.VISIBLE
            if (config.iconTopMargin >= 0) {
                val lp = binding.closeButton.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.topMargin = config.iconTopMargin
                }
            }
            binding.closeButton.setOnClickListener { onIconClicked(it) }
        }

        binding.fitWindowsLayout.fitsSystemWindows = false
        binding.fitWindowsLayout.requestFocus()
    }

    /**
     * Installed only by hide, so tapping the hidden container dismisses it once.
     */
    private fun onViewClicked(view: View) {
        if (!callback.canDismiss()) return
        if (dismissing) return
        dismissing = true
        dismiss(true)
    }

    fun getBinding(): LayoutCommonFragmentDialogBinding = binding

    fun getCallback(): BaseCallbackDialog = callback

    fun hide() {
        if (finished) return
        hidden = true
        binding.slideContainer.hideContent(customView, 0f)
        binding.slideContainer.setSwipeable(false)
        binding.slideContainer.setOnClickListener { onViewClicked(it) }
    }

    fun show() {
        if (hidden) {
            hidden = false
            binding.slideContainer.showContent(customView)
            binding.slideContainer.setSwipeable(swipeable)
            binding.slideContainer.setOnClickListener(null)
            callback.onRestoreComplete()
        }
    }

    /**
     * hidden forces the animated flag to true, and finished stops any later hide.
     */
    fun dismiss(animate: Boolean = false) {
        callback.dismissAnimated(animate || hidden)
        dismissing = true
        finished = true
        hidden = false
    }
}
