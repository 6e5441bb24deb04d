/*
 * Pager adapter that fakes endless looping by surrounding the real pages with two placeholder
 * pages and jumping back to a real page without animation whenever a placeholder is selected. Call
 * setData first: it stores the list and indicator container, builds one dot per item, then
 * attaches itself to the pager and selects the first real page. The adapter registers as the
 * pager's own page-change listener in its constructor. From then on onPageSelected turns pager
 * positions into item indexes, moves the dots and tells subclasses through onPageChanged.
 */
package com.sellatec.com.widget.viewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;

import java.util.List;

/**
 * *********************************************************************************
 * 功能描述：ViewPager拓展。实现无限循环滑动功能。支持小圆点指示器选中的监听。
 * 具体操作，请参考：
 * @see AdapterPagerBase
 * *********************************************************************************
 */
public abstract class AdapterPager4Cycle<DataType> extends AdapterPagerBase<DataType> implements ViewPager.OnPageChangeListener {

    protected Context context;
    private ViewPager viewPager;
    private LinearLayout.LayoutParams indicatorParams;
    private ViewGroup indicatorGroup;

    /**
     * Dot images swapped by updateIndicator, where the dot at the current item index gets the
     * selected look.
     */
    private int selectedDrawable = R.drawable.bg_oval_vp_selected;
    private int normalDrawable = R.drawable.bg_oval_vp_normal;
    /**
     * Zero-based item index of the last selected page, set before the wrap check, so it is -1 or N
     * for a placeholder.
     */
    private int currentPosition;

    public AdapterPager4Cycle(Context context, ViewPager viewPager) {
        super();
        this.context = context;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Subclasses build the view for one data item; position is the item index, not the pager
     * position.
     */
    public abstract View createItemView(Context context, ViewGroup group, DataType data, int position);

    /**
     * Maps pager positions to items: with N items the pager has N+2 pages and positions 1..N show
     * items 0..N-1; positions 0 and N+1 get an empty View. Example N=3: newCount 5, positions 1..3
     * give items 0..2.
     */
    private View createPageView(ViewGroup parent, int position, int newCount) {
        View pageView;
        // A single item has no placeholders, so position 0 is the item itself.
        if (newCount == 1) {
            pageView = createItemView(context, parent, items.get(0), 0);
        } else {
            if (position > 0 && position <= newCount - 2) {
                int newPosition = position - 1;
                DataType dataItem = items.get(newPosition);
                pageView = createItemView(context, parent, dataItem, newPosition);
            } else {
                pageView = new View(context);
            }
        }

        return pageView;
    }

    /**
     * Page 0 is a placeholder, so item index i lives at pager position i+1; the adapter must be
     * set before the position is chosen.
     */
    private void initCurrentItem(int position) {
        viewPager.setAdapter(this);
        //设置当前界面
        viewPager.setCurrentItem(position + 1, false);
    }

    /**
     * Assumes every child of the container is an ImageView at the same index as its item.
     */
    private void updateIndicator(int currentItem) {
        if (indicatorGroup == null) {
            return;
        }
        int childCount = indicatorGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView child = (ImageView) indicatorGroup.getChildAt(i);
            if (child != null) {
                child.setImageResource(currentItem == i ? selectedDrawable : normalDrawable);
            }
        }

    }

    public void clearAll() {
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        indicatorParams = null;

        clearIndicator();
    }

    public void clearIndicator() {
        if (indicatorGroup != null) {
            indicatorGroup.removeAllViews();
            indicatorGroup = null;
        }
    }

    /**
     * Takes an item index, not a pager position; returns null for a missing or empty list or an
     * out-of-range index.
     */
    public Object getItem(int position) {
        Object item = null;
        if (items != null && !items.isEmpty() && position >= 0 && position < items.size()) {
            item = items.get(position);
        }
        return item;
    }

    public void setData(List<DataType> items, ViewGroup indicatorContainer) {
        setData(items, indicatorContainer, 0);
    }

    /**
     * Does nothing unless both arguments are non-null; indicators are added before the adapter is
     * attached so updateIndicator finds them.
     */
    public void setData(List<DataType> items, ViewGroup indicatorContainer, int selectIndex) {
        if (items != null && indicatorContainer != null) {
            this.items = items;
            this.indicatorGroup = indicatorContainer;

            // 添加指示器
            addIndicators(items, indicatorContainer, selectIndex);

            initCurrentItem(selectIndex);
        }

    }

    @Override
    public int getCount() {
        // N items give N+2 pages, one item gives 1 page, none gives 0, e.g. 4 items report 6.
        final int originalCount = super.getCount();
        if (originalCount <= 0) {
            return 0;
        }

        return originalCount == 1 ? originalCount : originalCount + 2;
    }

    /**
     * Adds nothing for zero or one item, so a single page shows no dots; all dots share one
     * LayoutParams with a 10-pixel left margin.
     */
    public void addIndicators(List<DataType> items, ViewGroup indicatorGroup, int selectIndex) {
        int numInd = items.size();
        if (numInd <= 1) {
            return;
        }
        indicatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.setMargins(10, 0, 0, 0);
        indicatorParams.gravity = Gravity.CENTER;
        for (int i = 0; i < numInd; i++) {
            ImageView imageView = new ImageView(this.context);
            imageView.setLayoutParams(indicatorParams);
            if (i == selectIndex) {
                imageView.setImageResource(selectedDrawable);
            } else {
                imageView.setImageResource(normalDrawable);
            }

            indicatorGroup.addView(imageView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int newCount = getCount();
        View pageView = createPageView(container, position, newCount);
        container.addView(pageView);
        return pageView;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hook for subclasses, called with the zero-based item index only when a real page is
     * selected.
     */
    public void onPageChanged(int position, List<DataType> items) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Final so the wrap logic cannot be bypassed. Example N=3: selecting position 0 jumps to 3
     * (last item), selecting 4 jumps to 1 (first item); the jump triggers this method again for
     * the real page.
     */
    @Override
    public final void onPageSelected(int position) {
        int newPosition = position - 1;
        currentPosition = newPosition;
        // A single item reports count 1, so no wrapping or dot updates happen.
        if (getCount() > 1) {
            if (position < 1) { //首位之前，跳转到末尾（N）
                int newCount = items.size();
                viewPager.setCurrentItem(newCount, false);
            } else if (position > items.size()) { //末位之后，跳转到首位（1）
                viewPager.setCurrentItem(1, false); //infinite loop
            } else {
                onPageChanged(newPosition, items);
                updateIndicator(newPosition);
            }
        }

    }

}
