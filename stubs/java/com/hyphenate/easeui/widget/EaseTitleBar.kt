// Stand-in for the easeui chat kit: title bar with a toolbar, a logo with a status dot and a title.
package com.hyphenate.easeui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar

open class EaseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val toolBar: MaterialToolbar = MaterialToolbar(context)
    val logoView: ImageView = EaseImageView(context)
    val statusView: ImageView = EaseImageView(context)
    val titleView: TextView = TextView(context)
    private val logoLayout = FrameLayout(context)

    init {
        val logoSize = dp(32)
        logoLayout.addView(logoView, LayoutParams(logoSize, logoSize))
        logoLayout.addView(statusView, LayoutParams(dp(10), dp(10), Gravity.END or Gravity.BOTTOM))
        logoView.visibility = View.GONE
        statusView.visibility = View.GONE
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(logoLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(8) })
        }
        toolBar.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(toolBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setLogo(resId: Int) {
        logoView.setImageResource(resId)
        logoView.visibility = View.VISIBLE
    }

    fun setLogoClickListener(listener: (View) -> Unit) {
        logoView.setOnClickListener { listener(it) }
    }

    /** Size of the logo in dp; the status dot keeps its size. */
    fun setLogoStatusSize(size: Int) {
        logoView.layoutParams = logoView.layoutParams.apply {
            width = dp(size)
            height = dp(size)
        }
    }

    /** Margins of the status dot inside the logo, in px; -1 leaves a side unchanged. */
    fun setLogoStatusMargin(start: Int = -1, top: Int = -1, end: Int = -1, bottom: Int = -1) {
        val lp = statusView.layoutParams as MarginLayoutParams
        if (start != -1) lp.marginStart = start
        if (top != -1) lp.topMargin = top
        if (end != -1) lp.marginEnd = end
        if (bottom != -1) lp.bottomMargin = bottom
        statusView.layoutParams = lp
    }

    /** Shows the navigation icon; a press finishes the hosting activity. */
    fun setDisplayHomeAsUp(enabled: Boolean) {
        if (enabled) {
            toolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolBar.setNavigationOnClickListener { (context as? Activity)?.onBackPressed() }
        } else {
            toolBar.navigationIcon = null
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
