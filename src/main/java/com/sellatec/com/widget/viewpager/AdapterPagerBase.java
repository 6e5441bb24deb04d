/*
 * Base pager adapter holding the data list; pages are the views themselves, so instantiateItem in
 * a subclass must return the view it added.
 */
package com.sellatec.com.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.sellatec.com.tools.tool.ToolList;

import java.util.List;

/**
 * *********************************************************************************
 * 功能描述：ViewPager的基类，封装页卡视图对应数据列表的内部操作。
 ***********************************************************************************
 */
public class AdapterPagerBase<DataType> extends PagerAdapter {

    protected List<DataType> items;

    /**
     * 清空数据列表
     */
    public void clearItems() {
        // A null or already empty list is left untouched.
        if (ToolList.isNullOrEmpty(items)) {
            return;
        }
        items.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); // 删除页卡
    }

    @Override
    public int getCount() {
        // A list never set counts as zero pages.
        if (items == null) {
            return 0;
        }

        return items.size(); // 总个数
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, which works because the page object is the view.
        return view == object;
    }

}
