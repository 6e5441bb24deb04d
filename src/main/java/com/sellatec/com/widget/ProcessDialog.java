/*
 * Only wraps a nested listener interface that declares no methods.
 */
package com.sellatec.com.widget;

public class ProcessDialog{

    public interface OnDismissListener {
    }
}
