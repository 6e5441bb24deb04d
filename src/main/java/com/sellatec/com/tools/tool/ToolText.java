/*
 * Null-or-empty checks for any CharSequence; a string made only of spaces counts as not empty.
 */
package com.sellatec.com.tools.tool;

/**
 * 说明：文本Tool
 */
public class ToolText {

    public static boolean isEmptyOrNull(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmptyOrNull(text);
    }
}
