package com.sellatec.com.tools.utils

/** The number this text holds, or [default] when it is null or not a whole number. */
fun String?.toSafeInt(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default

/** The number this text holds, or [default] when it is null or not a whole number. */
fun String?.toSafeLong(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default
