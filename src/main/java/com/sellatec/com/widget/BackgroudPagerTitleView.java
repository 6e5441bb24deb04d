package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 自带字体颜色及背景色切换，不需要再另外添加字体颜色切换代码
 */
public class BackgroudPagerTitleView extends SimplePagerTitleView {

    private Drawable selectedBackground;                //被选中的背景
    private Drawable normalBackground;
    private float changePercent = 0.5f;                 //文字改变颜色的进度

    public BackgroudPagerTitleView(Context context) {
        super(context);
    }


    /**
     * Select and deselect do nothing here; onEnter and onLeave already switch both text color and background
     * while scrolling.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        //不用处理
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        //不用处理
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {        // 进入
        // Switches at once instead of blending; with the default 0.5, an enterPercent of 0.5
        // highlights and 0.49 does not.
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor);                       // 设置文字高亮
            setBackground(selectedBackground);                      // 设置背景高亮
        }else{
            setTextColor(mNormalColor);
            setBackground(normalBackground);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {        // 离开
        // Mirror of onEnter: at or past changePercent the title reverts, so with 0.5 both titles swap at
        // the midpoint.
        if (leavePercent >= changePercent) {
            setBackground(normalBackground);                         // 设置背景恢复
            setTextColor(mNormalColor);                                       // 设置文字恢复
        }
        else {
            setBackground(selectedBackground);                      // 设置背景高亮
            setTextColor(mSelectedColor);                                // 设置文字高亮
        }
    }

    public float getChangePercent() {
        return changePercent;
    }

    public Drawable getTitleBackgroundNormal() {
        return normalBackground;
    }

    public Drawable getTitleBackgroundSelected() {
        return selectedBackground;
    }

    /**
     * No range check; above 1 the title never switches in onEnter, and at 0 or below it always does.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }

    public void setTitleBackgroundNormal(Drawable normalBackground) {
        this.normalBackground = normalBackground;
    }

    public void setTitleBackgroundSelected(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }
}
