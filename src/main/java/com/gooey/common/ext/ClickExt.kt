package com.gooey.common.ext

import android.view.View

// Kept apart from View.onClick in ViewExt.kt: both compile to onClick(View, Function1).

fun onClick(view: View, block: (View) -> Unit) {
    view.onClick(block)
}
