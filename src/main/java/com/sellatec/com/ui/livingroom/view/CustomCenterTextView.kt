/*
 * A TextView that, when a left or start compound drawable is set, shifts the canvas right so the
 * drawable, padding and text are centered together as one block before the normal drawing runs.
 */
package com.sellatec.com.ui.livingroom.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomCenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // 获取Drawable（优先检查left，再检查start）
        val drawables = compoundDrawables
        val drawablesRelative = compoundDrawablesRelative
        // The left drawable wins; the start drawable is used only when left is null.
        val drawable = drawables[0] ?: drawablesRelative[0]

        if (drawable != null) {
            // Measures the whole text as one line.
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawable.intrinsicWidth

            // 计算总内容宽度（文本 + Drawable + 间距）
            val totalContentWidth = textWidth + drawablePadding + drawableWidth

            // When the content is as wide as the view or wider, no shift is applied; for example,
            // width 400 with text 150, padding 10 and drawable 40 gives a total of 200 and dx 100.
            if (width > totalContentWidth) {
                // 居中整个内容
                val dx = (width - totalContentWidth) / 2
                canvas.translate(dx, 0f) // 平移画布以实现居中
            }
        }
        super.onDraw(canvas)
    }

}
