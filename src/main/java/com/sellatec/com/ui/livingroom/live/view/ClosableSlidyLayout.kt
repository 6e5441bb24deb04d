package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Container whose content the user can drag away, vertically and/or horizontally as allowed. Let go
 * past a third of its size, the content slides out and the listener hears onSlideClosed; short of
 * that it springs back and the listener hears onSlideOpened.
 */
open class ClosableSlidyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface SlideListener {
        fun onSlideOpened()
        fun onSlideClosed()
        /** 0 with the content in place, 1 with it slid fully out. */
        fun onSlideProgress(progress: Float)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var slideListener: SlideListener? = null
    private var swipeable = true
    private var verticalSlide = true
    private var horizontalSlide = false
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var draggingVertically = false

    fun setSlideListener(listener: SlideListener?) {
        slideListener = listener
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }

    fun setSlideDirections(vertical: Boolean, horizontal: Boolean) {
        verticalSlide = vertical
        horizontalSlide = horizontal
    }

    /** Fades the content to the given alpha and leaves it there, in place. */
    fun hideContent(content: View, alpha: Float) {
        content.animate().cancel()
        content.animate().alpha(alpha).setDuration(ANIM_DURATION).start()
    }

    /** Brings the content back in place and fully shown. */
    fun showContent(content: View) {
        content.animate().cancel()
        content.animate().alpha(1f).translationX(0f).translationY(0f).setDuration(ANIM_DURATION).start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeable) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) startDragIfMoved(ev)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) startDragIfMoved(ev)
                if (dragging) {
                    val offset = if (draggingVertically) ev.rawY - downY else ev.rawX - downX
                    moveContent(offset)
                    slideListener?.onSlideProgress((abs(offset) / slideSize()).coerceIn(0f, 1f))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    val offset = if (draggingVertically) ev.rawY - downY else ev.rawX - downX
                    settle(offset)
                }
            }
        }
        return true
    }

    private fun startDragIfMoved(ev: MotionEvent) {
        val dx = ev.rawX - downX
        val dy = ev.rawY - downY
        if (verticalSlide && abs(dy) > touchSlop && abs(dy) > abs(dx)) {
            dragging = true
            draggingVertically = true
        } else if (horizontalSlide && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
            dragging = true
            draggingVertically = false
        }
        if (dragging) parent?.requestDisallowInterceptTouchEvent(true)
    }

    private fun slideSize(): Float {
        val size = if (draggingVertically) height else width
        return if (size > 0) size.toFloat() else 1f
    }

    private fun moveContent(offset: Float) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (draggingVertically) child.translationY = offset else child.translationX = offset
        }
    }

    private fun settle(offset: Float) {
        val closing = abs(offset) > slideSize() / 3
        val target = if (closing) (if (offset > 0) slideSize() else -slideSize()) else 0f
        for (i in 0 until childCount) {
            val animator = getChildAt(i).animate().setDuration(ANIM_DURATION)
            if (draggingVertically) animator.translationY(target) else animator.translationX(target)
            animator.start()
        }
        postDelayed({
            slideListener?.onSlideProgress(if (closing) 1f else 0f)
            if (closing) slideListener?.onSlideClosed() else slideListener?.onSlideOpened()
        }, ANIM_DURATION)
    }

    private companion object {
        const val ANIM_DURATION = 200L
    }
}
