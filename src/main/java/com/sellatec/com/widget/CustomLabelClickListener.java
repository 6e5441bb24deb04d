/*
 * Callback for a tap on a label in a CustomFlowLayout, with its view and position.
 */
package com.sellatec.com.widget;

import android.view.View;

public interface CustomLabelClickListener {
    void onLabelClick(CustomFlowLayout parent, View view, int position);
}
