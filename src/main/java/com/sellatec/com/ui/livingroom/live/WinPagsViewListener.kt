/*
 * Shows the given PAG view while its animation plays and hides it when the animation ends or is
 * cancelled; repeats and frame updates change nothing.
 */
package com.sellatec.com.ui.livingroom.live

import android.view.View
import com.sellatec.com.widget.animation.CustomPagView
import org.libpag.PAGView

class WinPagsViewListener(val pagView: CustomPagView?): PAGView.PAGViewListener {
    override fun onAnimationStart(view: PAGView) {
        pagView?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(view: PAGView) {
        // INVISIBLE, not GONE, keeps the view's layout space.
        pagView?.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(view: PAGView) {
        pagView?.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(view: PAGView) {
    }

    override fun onAnimationUpdate(view: PAGView) {
    }

}
