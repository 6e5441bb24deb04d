/*
 * Parses any object's string form into an int or long after trimming.
 */
package com.sellatec.com.tools.tool;

/**
 * 说明：数字转换Tool
 * A value that is null or does not parse gives 0.
 */
public class ToolNumber {

    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            // Only plain integers parse: " 42 " gives 42, while 4.0 or "3000000000" gives 0 here,
            // though toLong accepts the latter.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(Object value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
