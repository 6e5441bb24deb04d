package com.gooey.common.ext

import androidx.annotation.StringRes

// Kept apart from Int.k() in ViewExt.kt: both compile to k(int).

fun k(@StringRes id: Int): String = getString(id)
