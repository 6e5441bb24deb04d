/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.hyphenate.easeui.common.helper;

public abstract class EaseHelperBase {
}
