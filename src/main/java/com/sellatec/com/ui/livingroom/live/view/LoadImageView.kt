/*
 * Draws a loading overlay on top of the square image: a short white arc that spins around the
 * centre once per second, and a centred uploading message. startLoading and stopLoading toggle
 * flags that onDraw reads, and they start or cancel an endless animator. On every frame the
 * animator stores the new angle and forces a redraw. Both calls are guarded by isAnimating, so
 * repeating either one has no further effect.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.gooey.common.ext.dp2px
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.live.utils.Utils
import com.sellatec.com.widget.VShapeableImagesSquare
import kotlin.math.min

class LoadImageView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VShapeableImagesSquare(mContext, attrs, defStyleAttr) {
    private var state = 0
    private var startAngle = 0f
    /**
     * Arc length in degrees, one third of a full circle.
     */
    private val arcSweep = 120f
    private val textSize = dp2px(8)
    private var arcColor = Color.WHITE
    private var message: String
    private val arcPaint: Paint
    private val textPaint: Paint
    private val animator: ValueAnimator
    private var isAnimating = false
    private var showArc = false
    private var showText = false


    init {
        message = Utils.getApp().getString(R.string.uploading)
        // 初始化画笔
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Four pixels per density unit, so the stroke looks equally thick across screen
            // densities.
            strokeWidth = 4f * resources.displayMetrics.density
            color = arcColor
        }



        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            setTextSize(this@LoadImageView.textSize.toFloat())
        }


        // 定义动画
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            // Runs linearly from 0 to 360 degrees in one second and repeats until stopLoading
            // cancels it.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    updateAngle(animation)
                }
            })
        }
    }

    private fun updateAngle(animation: ValueAnimator) {
        startAngle = animation.animatedValue as Float
        invalidate() // 通知视图进行重绘
    }

    fun startLoading() {
        if (!isAnimating) {
            state = 1
            animator.start()
            isAnimating = true
            showText = true
            showArc = true
            invalidate()
        }
    }

    fun stopLoading() {
        if (isAnimating) {
            animator.cancel()
            isAnimating = false
            showText = false
            showArc = false
            invalidate()
        }
    }


    override fun onDraw(canvas: Canvas) {
        // The image is drawn first so the arc and text appear on top of it.
        super.onDraw(canvas)
        // 每次重绘时从当前起始角度绘制
        // 计算控件宽高去除边距后的空余空间
        if (showArc) {
            val contentLeft = paddingStart.toFloat()
            val contentTop = paddingTop.toFloat()
            val contentRight = (width - paddingEnd).toFloat()
            val contentBottom = (height - paddingBottom).toFloat()

            // 计算 Arc 圆弧的边界矩形
            val size = min(contentRight - contentLeft, contentBottom - contentTop)
            // The arc box is inset by 40% of the shortest content side on each edge. For a 100px
            // square content area, padding is 40 and the centred circle is 20px across.
            val padding = size / 2 * 0.8f

            val rectF = RectF(
                contentLeft + padding, contentTop + padding,
                contentRight - padding, contentBottom - padding
            )

            // 绘制圆弧
            canvas.drawArc(rectF, startAngle, arcSweep, false, arcPaint)
        }



        if (showText) {
            val textWidth = textPaint.measureText(message)
            // x centres the measured text horizontally. y places the baseline half the text size
            // below the middle, which roughly centres the glyphs vertically.
            canvas.drawText(
                message,
                (width - textWidth) / 2,
                (height + textPaint.textSize) / 2,
                textPaint
            )
        }
    }

    companion object
}
