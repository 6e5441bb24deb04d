/*
 * A floating card that the user can drag inside its parent or tap. On creation it gets a rounded
 * rectangle background, and setRadiusCorner can change that radius later, while setDatas loads an
 * image into its icon. Every touch is consumed here. A press records the start point, and moves
 * past the system touch slop turn the gesture into a drag that shifts the view by each step,
 * clamped to the parent. A release without a drag counts as a click.
 */
package com.sellatec.com.widget.vlayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellatec.com.databinding.CustomDraggableViewBinding
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import kotlin.math.abs

class CustomDraggableView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * Set once a gesture passes the slop, and cleared on the next down or up.
     */
    private var dragging = false
    /**
     * Raw screen point that the next move's delta is taken from: the press at first, then the last
     * move applied during a drag.
     */
    private var rawDownX = 0f
    private var rawDownY = 0f

    // 记录在设备上的触摸坐标，用于区分点击和拖动
    private var pressX = 0f
    private var pressY = 0f
    private val touchSlop: Int
    private val binding: CustomDraggableViewBinding
    private var cornerRadius = 16f


    init {
        binding = CustomDraggableViewBinding.inflate(LayoutInflater.from(mContext), this, true)
        val configuration = ViewConfiguration.get(mContext)
        // Distance in pixels, scaled for screen density, that a finger may move before a press
        // counts as a drag.
        touchSlop = configuration.scaledTouchSlop
        val mDefaultShape = GradientDrawable()
        val mDefaultRadius = cornerRadius
        mDefaultShape.shape = GradientDrawable.RECTANGLE
        mDefaultShape.cornerRadius = mDefaultRadius
        val mDefaultBackgroundShape = mDefaultShape
        binding.mContainer.background = mDefaultBackgroundShape
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parentLayout = parent as? ConstraintLayout
        val parentWidth = parentLayout?.width ?: 0
        val parentHeight = parentLayout?.height ?: 0

        // Only these three actions are handled; cancel and extra-finger actions fall through but
        // are still consumed.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                rawDownX = event.rawX
                rawDownY = event.rawY
                pressX = rawDownX
                pressY = rawDownY
                dragging = false  // 初始化为非拖动状态
            }

            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    // 如果没有拖动，视为点击
                    performClick()
                }
                dragging = false  // 重置拖动标志
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - rawDownX
                val deltaY = event.rawY - rawDownY

                // 判断是否为拖拽事件
                if (!dragging && (abs(event.rawX - pressX) > touchSlop || abs(event.rawY - pressY) > touchSlop)) {
                    dragging = true  // 标记为拖动
                }

                if (dragging) {
                    // 更新位置
                    var newX = x + deltaX
                    var newY = y + deltaY

                    // 边界检查，防止拖出 parentLayout 区域
                    newX = newX.coerceIn(0f, (parentWidth - width).toFloat().coerceAtLeast(0f))
                    // Parent 1080 wide, view 200: x stays in 0..880. The parent size is 0 when the
                    // parent is not a ConstraintLayout, and the view then stays at 0.
                    newY = newY.coerceIn(0f, (parentHeight - height).toFloat().coerceAtLeast(0f))

                    // 更新 View 的位置
                    x = newX
                    y = newY
                    // 更新原始位置
                    rawDownX = event.rawX
                    rawDownY = event.rawY
                }
            }
        }
        // Returning true for every event, down included, keeps the later events of the gesture
        // coming to this view.
        return true  // 消费事件
    }

    override fun performClick(): Boolean {
        // Calling super lets a listener set with setOnClickListener still run, and the result is
        // true either way.
        super.performClick()
        return true // 处理点击事件
    }

    fun setDatas(url: String) {
        GlideUtils.loadImage(url, binding.ivIcon)
    }

    fun setRadiusCorner(radius: Float) {
        cornerRadius = radius
        // 获取容器视图的背景，仅当背景是GradientDrawable类型时设置圆角
        val containerBackground = binding.mContainer.background
        if (containerBackground is GradientDrawable) {
            containerBackground.cornerRadius = cornerRadius  // 动态设置圆角半径
        }
    }



}
