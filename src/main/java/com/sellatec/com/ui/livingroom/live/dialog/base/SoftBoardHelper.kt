/*
 * Keeps a target view's bottom padding equal to the bottom padding of a full-screen overlay in the
 * host activity's decor view, so the target can follow the keyboard. setBoardShown(true) reuses a
 * decor child with id keyboardBackground or adds a new FitWindowsLayout, increments a bind count
 * kept in the overlay's tag, and registers a pre-draw listener that copies the overlay's padding
 * to the target on each pass. setBoardShown(false) undoes this. The overlay leaves the decor view
 * only when its shared count drops to zero, so several helpers can share one overlay.
 */
package com.sellatec.com.ui.livingroom.live.dialog.base

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.live.view.FitWindowsLayout
import java.lang.ref.WeakReference

/**
 * 设置视图和键盘的相互协助处理，从而是解决键盘切换问题
 */
class SoftBoardHelper(
    mHost: WeakReference<GeneralFragmentInterfaceDialog>,
) {
    private val hostRef: WeakReference<GeneralFragmentInterfaceDialog>? = mHost
    private var overlayView: View? = null
    private var targetView: View? = null
    /**
     * One listener instance is kept so that detachOverlay removes exactly the object that
     * attachOverlay added.
     */
    private val preDrawListener : ViewTreeObserver.OnPreDrawListener = ViewTreeObserver.OnPreDrawListener { syncPadding() }

    /**
     * @param shown   键盘开启状态
     * @param view    需要监听和设置的view，一基本上控制恢复视图的
     */
    fun setBoardShown(shown: Boolean, view: View? = null) {
        // Replaced on every call, hide included; hiding with the default null clears it, so
        // syncPadding then changes no view.
        targetView = view
        if (shown) {
            attachOverlay()
        } else {
            detachOverlay()
        }
    }

    /**
     * 绑定覆盖有背景颜色的视图
     */
    private fun attachOverlay() {
        // If any link is missing (host collected, host not a Fragment, or no activity or window),
        // attach does nothing.
        val currentActivity = (hostRef?.get() as? Fragment)?.activity
        val window = currentActivity?.window
        val targetParent = window?.decorView
        if (targetParent != null) {
            var overlay: View? = targetParent.findViewById<ViewGroup>(R.id.keyboardBackground)
            if (overlay == null && targetParent is ViewGroup) {
                //创建全屏大小的覆盖视图
                overlay = FitWindowsLayout(currentActivity)
                targetParent.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            if (overlay != null) {
                // 引用计数：记录绑定到该覆盖视图的次数
                val bindCount = (overlay.getTag(R.id.keyboardBackgroundDData) as? Int ?: 0) + 1
                overlay.setTag(R.id.keyboardBackgroundDData, bindCount)
                overlayView = overlay
                val viewTreeObserver = overlay.viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    /**
     * 解除绑定背景颜色的视图
     *
     * 计数归零时将全屏的覆盖视图去除
     */
    private fun detachOverlay() {

        val overlay = overlayView ?: return
        // A missing tag counts as 1, so it drops to 0 and the overlay is removed; a count of 2
        // drops to 1 and the overlay stays.
        val bindCount = (overlay.getTag(R.id.keyboardBackgroundDData) as? Int ?: 1) - 1
        overlay.setTag(R.id.keyboardBackgroundDData, bindCount)
        // Removes only this helper's listener, even while other helpers keep the overlay. This
        // comes before the overlay is removed: a detached view hands out a separate observer.
        val viewTreeObserver = overlay.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        if (bindCount == 0) {
            val targetParent = (hostRef?.get() as? Fragment)?.activity?.window?.decorView
            if (targetParent is ViewGroup) {
                targetParent.removeView(overlay)
            }
        }
    }

    /**
     * Returning false after changing the padding cancels the current draw, so the next pass uses
     * the new layout; true lets drawing go on when the paddings already match or either view is
     * missing.
     */
    private fun syncPadding(): Boolean {
        val overlayPadding = overlayView?.paddingBottom ?: 0
        val targetPadding = targetView?.paddingBottom ?: 0
        val target = targetView
        if (overlayPadding != targetPadding && target != null && overlayView != null) {
            target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, overlayPadding)
            return false
        }
        return true
    }
}
