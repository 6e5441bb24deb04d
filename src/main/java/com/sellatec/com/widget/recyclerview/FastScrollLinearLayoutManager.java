/*
 * Extends the vlayout layout manager so that smooth scrolling to a position finishes quickly even
 * over long distances. It builds a LinearSmoothScroller whose timing counts at most 3000 pixels of
 * travel. It asks this layout manager for the scroll direction, then starts the scroller toward
 * the target.
 */
package com.sellatec.com.widget.recyclerview;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class FastScrollLinearLayoutManager extends VirtualLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        //实例化一个新的LinearSmoothScroller
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }

            // 限制参与计时的滚动距离，长距离滚动也能很快完成
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Distances above 3000 px are timed as 3000; e.g. a 9000 px jump takes only as
                // long as a 3000 px scroll, so it moves faster.
                return super.calculateTimeForScrolling(dx > 3000 ? 3000 : dx);
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The scroller needs a direction toward the target while that position is off
                // screen, and this layout manager supplies it.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        //通过targetPosition设置要跳转到position的位置
        smoothScroller.setTargetPosition(position);

        //通过startSmoothScroll开始定位
        startSmoothScroll(smoothScroller);
    }

    protected FastScrollLinearLayoutManager() {
        super(null);
    }
}
