/*
 * Declares an empty class with no fields or methods.
 */
package com.sellatec.com.ui.mine.helper;

public class MyImageUtils {
}
