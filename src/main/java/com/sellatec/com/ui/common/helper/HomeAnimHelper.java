/*
 * Declares an empty helper class with no fields or methods, so it carries no behavior.
 */
package com.sellatec.com.ui.common.helper;

public class HomeAnimHelper {
}
