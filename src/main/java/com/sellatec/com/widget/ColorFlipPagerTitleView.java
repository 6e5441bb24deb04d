/*
 * Pager title that snaps its text between the normal and selected colors at a set fraction of a
 * scroll, instead of on select or deselect. onEnter and onLeave compare the scroll fraction with
 * changePercent.
 */
package com.sellatec.com.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 两段颜色变化的指示器标题<br>
 * modify : 无需再另写字体颜色切换代码
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    /**
     * Threshold fraction at which the text color flips.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Select and deselect do nothing; the color changes only in onEnter and onLeave during scrolling.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    	
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    
    }

    
    
    @Override
	public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    	// With the default 0.5, an entering title at 0.3 keeps the normal color and at 0.6 turns
    	// selected.
    	if (enterPercent >= changePercent) {
			setTextColor(mSelectedColor);                       // 设置文字高亮
		}
    	else {
    		setTextColor(mNormalColor);                       // 设置文字恢复
    	}
	}

	@Override
	public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
		// Mirror of onEnter, so the leaving and entering titles swap colors at the same point.
		if (leavePercent >= changePercent) {
    		setTextColor(mNormalColor);                       // 设置文字恢复
    	}
    	else {
    		setTextColor(mSelectedColor);                       // 设置文字高亮
    	}
	}

    public float getChangePercent() {
        return changePercent;
    }

    /**
     * Not range-checked; above 1 an entering title never turns selected.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
