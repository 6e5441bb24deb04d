/*
 * Lays out the last CardConfig.MAX_SHOW_COUNT items as a stack, each centered in the RecyclerView.
 * Higher positions are added later, so they are drawn on top, and the last item is the top card.
 * Lower cards are shrunk and moved up by their level using the same CardConfig gaps that
 * BaseSwipeCallBack animates during a swipe.
 */
package com.sellatec.com.ui.call.recommend.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 叠加卡片布局管理器
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children measure to their own size, and the stack is centered around them.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Every layout pass rebuilds the stack from nothing, so cards removed by a swipe disappear
        // and the next one comes in.
        detachAndScrapAttachedViews(recycler);//预先从RecyclerView上拆卸全部的view，将view回收到scrap堆里

        int itemCount = getItemCount();

        // With no items, the scrap is left as it is and no views are added.
        if (itemCount < 1) return;

        // Only the last CardConfig.MAX_SHOW_COUNT items are laid out. When there are fewer items, all of them
        // are laid out, starting at 0.
        int start = itemCount - CardConfig.MAX_SHOW_COUNT >= 0 ?
                itemCount - CardConfig.MAX_SHOW_COUNT : 0;

        for (int position = start; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);

            addView(view);

            measureChildWithMargins(view, 0, 0);

            int widthSpare = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpare = getHeight() - getDecoratedMeasuredHeight(view);

            // Centers the card. For example, a width of 1080 and a card width of 900 give a spare
            // width of 180, so the left edge is at 90.
            layoutDecoratedWithMargins(view, widthSpare / 2, heightSpare / 2,
                    widthSpare / 2 + getDecoratedMeasuredWidth(view),
                    heightSpare / 2 + getDecoratedMeasuredHeight(view));

            // For example, with 10 items and a show count of 4, start is 6; position 9 gets level
            // 0 and position 6 gets level 3.
            int level = itemCount - position - 1;
            // The top card (level 0) keeps its default scale and translation.
            if (level > 0) {
                //level 小于 CardConfig.MAX_SHOW_COUNT - 1 的卡片按 level 缩小、上移，最底下的卡片与上一层保持一致
                view.setScaleX(1 - CardConfig.SCALE_GAP * level);
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    view.setTranslationY(-(CardConfig.TRANS_Y_GAP * level));
                    view.setScaleY(1 - CardConfig.SCALE_GAP * level);
                } else {
                    //让进入的卡片和即将进入第二张卡片保持一样的位置
                    view.setTranslationY(-(CardConfig.TRANS_Y_GAP * (level - 1)));
                    view.setScaleY(1 - CardConfig.SCALE_GAP * (level - 1));
                }
            }



        }
    }
}
