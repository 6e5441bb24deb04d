/*
 * Extends the color-changing pager title so the title also grows or shrinks as the indicator
 * moves. The indicator calls onEnter and onLeave with a 0-to-1 fraction, and the view's scale
 * follows that fraction between minScale and full size.
 */
package com.sellatec.com.widget.indicatorextend;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale applied when a title is fully left; changing it affects only later onEnter and onLeave
     * calls.
     */
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float currentPercent, boolean leftToRight) {    // 进入
        super.onEnter(index, totalCount, currentPercent, leftToRight);
        // Scale moves linearly from minScale up to 1 as currentPercent goes from 0 to 1, e.g. 0.75
        // + 0.25 × 0.5 = 0.875 at the halfway point.
        setScaleX(minScale + (1.0f - minScale) * currentPercent);
        setScaleY(minScale + (1.0f - minScale) * currentPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {    // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse of onEnter: leavePercent 0 keeps full size, and 1 gives minScale, e.g. 1 +
        // (0.75 − 1) × 0.4 = 0.9.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
