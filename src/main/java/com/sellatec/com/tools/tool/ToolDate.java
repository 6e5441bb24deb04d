/*
 * Formats epoch seconds with a pattern in the device's default locale.
 */
package com.sellatec.com.tools.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：日期Tool
 */
public class ToolDate {

    /**
     * @param seconds epoch seconds
     */
    public static String getFormatDate(long seconds, String pattern) {
        // Seconds become milliseconds for Date, so 90 gives 90000.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
