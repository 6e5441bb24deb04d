package com.sellatec.com.widget;

/**
 * Decides for each position whether that label may become selected.
 */
public interface CustomFlowPositionSelect {
    /**
     * 可以选中view
     *
     * @param position
     * @return 是否需要选中
     */
    boolean isSelectable(int position);
}
