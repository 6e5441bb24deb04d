/*
 * Centers a left compound drawable and its text as one block by moving the canvas right before the
 * normal TextView drawing.
 */
package com.sellatec.com.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 左侧图标与文字整体水平居中的 TextView
 *
 */
class VCenterTextsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val drawablesRelative =
            compoundDrawablesRelative

        //取出第一个drawable非空对象
        var drawable = drawables[0]
        // Falls back to the relative start drawable when no absolute left drawable is set.
        if (drawable == null) {
            drawable = drawablesRelative[0]
        }
        if (drawable != null) {
            //获取文字的宽度
            val textWidth = paint.measureText(text.toString())
            //获取drawable占用的宽度
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawable!!.intrinsicWidth
            // Example: text 100, drawable 24 and padding 8 give 132; in a view 300 wide the shift
            // is (300 - 132) / 2 = 84.
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // When the block is as wide as the view or wider, nothing is shifted.
            if (width > bodyWidth) {
                //计算偏移
                val paddingLeft = (width - bodyWidth) / 2
                //重新计算偏移
                canvas.translate(paddingLeft.toFloat(), 0F)
            }
        }
        super.onDraw(canvas)
    }



}
