package com.sellatec.com.tools.tool;

import java.util.Locale;

/**
 * 说明：时长格式化Tool
 */
public class ToolDateExt {

    /**
     * Formats a duration in seconds. "HH:MM:SS" gives hours, minutes and seconds; "MM:SS" gives
     * minutes (hours folded in) and seconds.
     */
    public static String getFormatHourMinSecond(long seconds, String format) {
        if (seconds < 0) {
            seconds = 0;
        }
        if ("MM:SS".equals(format)) {
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
