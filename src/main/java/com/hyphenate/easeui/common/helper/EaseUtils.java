/*
 * Offers a static init hook whose body does nothing when it is called.
 */
package com.hyphenate.easeui.common.helper;

public abstract class EaseUtils {

    public static void init() {
    }
}
