package com.gooey.common.ext

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

// Size conversions on numbers: the receiver is in dp (or px for toDp).

/** This many dp in pixels. */
fun Int.dp2px(): Float = this * getAppResources().displayMetrics.density

fun Int.dp2pxInt(): Int = dp2px(this)

val Int.dp: Int
    get() = dp2px(this)

/** This many pixels in dp. */
fun Int.toDp(): Int = (this / getAppResources().displayMetrics.density + 0.5f).toInt()

/** The size of the whole display in pixels. */
fun Context.getScreenSize(): Point {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = windowManager.maximumWindowMetrics.bounds
        Point(bounds.width(), bounds.height())
    } else {
        Point().also {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(it)
        }
    }
}
