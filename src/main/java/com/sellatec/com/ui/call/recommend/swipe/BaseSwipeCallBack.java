/*
 * Handles swipes for a stacked card list: a finished swipe removes the card's item from the shared
 * data list and redraws the whole adapter. While a card is being dragged, the cards beneath it are
 * scaled up and moved down toward the next level's pose, in proportion to how far the card has
 * moved. onMove always returns false, so swiping is the only gesture with an effect.
 */
package com.sellatec.com.ui.call.recommend.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BaseSwipeCallBack extends ItemTouchHelper.SimpleCallback {

    protected RecyclerView.Adapter adapter;
    protected List dataList;
    protected RecyclerView recyclerView;

    public BaseSwipeCallBack(RecyclerView recyclerView, RecyclerView.Adapter adapter, List list) {
        // Allows swipes in all four directions and no drag directions.
        this(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, recyclerView, adapter, list);
    }

    public BaseSwipeCallBack(int dragDirs, int swipeDirs, RecyclerView recyclerView, RecyclerView.Adapter adapter, List list) {
        super(dragDirs, swipeDirs);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        dataList = list;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Removes by layout position, so dataList must be in the same order as the adapter's
        // positions; notifyDataSetChanged then rebinds every card, and the stack is laid out
        // again.
        dataList.remove(viewHolder.getLayoutPosition());
        adapter.notifyDataSetChanged();
    }
    
    public float getSwipeDistance(RecyclerView.ViewHolder viewHolder) {
        // The distance at which a swipe counts as complete. For example, a width of 1000 with
        // ItemTouchHelper's default threshold of 0.5 gives 500.
        return (float) recyclerView.getWidth() * getSwipeThreshold(viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Uses the straight-line length of the drag, so diagonal moves count fully: a dX of 300
        // and a dY of 400 give 500.
        double swipeValue = Math.sqrt(dX * dX + dY * dY);
        // Progress toward the swipe distance, clamped to 1 so the lower cards never pass the pose
        // of the level above them: 500 / 500 gives 1.
        double fraction = swipeValue / getSwipeDistance(viewHolder);
        if (fraction > 1) fraction = 1;
        //层叠效果
        int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = recyclerView.getChildAt(i);

            // The last child is drawn on top, so it gets level 0 and earlier children get higher
            // levels.
            int level = childCount - i - 1;
            /*
             *  不处理顶部卡片（level == 0）的缩放
             */
            if (level > 0) {
                //随滑动比例把下层卡片逐步放大、上移；level 小于 CardConfig.MAX_SHOW_COUNT - 1 的卡片才调整纵向缩放和位移
                childView.setScaleX((float) (1 - CardConfig.SCALE_GAP * level+CardConfig.SCALE_GAP*fraction));
                // The deepest shown level changes only its X scale, which matches
                // OverLayCardLayoutManager giving that card the same Y pose as the level above it;
                // other levels move from 1 - SCALE_GAP*level toward 1 - SCALE_GAP*(level-1) as
                // fraction goes from 0 to 1.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    childView.setScaleY((float) (1 - CardConfig.SCALE_GAP * level+CardConfig.SCALE_GAP*fraction));
                    childView.setTranslationY(-(float) (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP*fraction));
                }
            }
        }
    }

}
