/*
 * Callback that passes a CustomFlowLayout and a list of selected label positions.
 */
package com.sellatec.com.widget;

import java.util.List;

public interface CustomLabelSelectListener {
    void onLabelsSelected(CustomFlowLayout parent, List<Integer> selectPositions);
}
