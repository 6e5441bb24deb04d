// Stand-in for the easeui chat kit: dp to px conversion.
package com.hyphenate.easeui.common.extensions

import android.content.Context
import android.util.TypedValue

fun Int.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
