/*
 * A RecyclerView that takes a gesture away from its children as soon as a move is more horizontal
 * than vertical.
 */
package com.sellatec.com.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            // The down point is kept so that each later move is measured from where the gesture
            // began.
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = Math.abs(e.x - downX)
                val deltaY = Math.abs(e.y - downY)
                // 如果水平移动距离大于垂直移动距离，拦截事件
                if (deltaX > deltaY) {
                    // For example, down at (100,100) and a move to (130,110) gives 30 > 10, so
                    // this view takes the gesture and the children get a cancel. A tie falls
                    // through to the default handling.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
