package com.gooey.common.ext

import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.sellatec.com.ui.livingroom.live.utils.Utils

// View helpers and app resource lookups shared by the screens; resources are read through the
// Application that Utils holds.

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.click(block: (View) -> Unit) = onClick(block)

fun View.setOnClickAction(block: (View) -> Unit) = onClick(block)

private const val SINGLE_CLICK_INTERVAL = 500L

/** Like [onClick], but a click within 500 ms of the last handled one is ignored. */
fun View.singleClick(block: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= SINGLE_CLICK_INTERVAL) {
            lastClickTime = now
            block(it)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun getAppResources(): Resources = Utils.getApp().resources

fun getString(@StringRes id: Int): String = getAppResources().getString(id)

fun getResString(@StringRes id: Int): String = getString(id)

fun resString(@StringRes id: Int): String = getString(id)

fun getStringRes(@StringRes id: Int): String = getString(id)

fun Int.toResString(): String = getString(this)

fun getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

fun resColor(@ColorRes id: Int): Int = getResColor(id)

fun colorOf(@ColorRes id: Int): Int = getResColor(id)

/** dp to whole pixels. */
fun dp2px(dp: Int): Int = (dp * getAppResources().displayMetrics.density + 0.5f).toInt()

fun dpToPx(dp: Int): Int = dp2px(dp)
