/*
 * Formats a Long with US grouping, so 1234567 becomes "1,234,567".
 */
package com.sellatec.com.tools.utils

import java.text.NumberFormat
import java.util.Locale

object NumberUtils {
    fun formatNumberWithCommas(number: Long): String {
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        return numberFormat.format(number)
    }
}
