package com.sellatec.com.ui.call.recommend.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipes recommend cards off the stack and tells the listener which card went: a sideways swipe
 * moves it on, an upward or downward one deletes it.
 */
public class SwipeCallback extends BaseSwipeCallBack {

    public interface MoveDeleteLister {
        void onMove(int index);

        void onDelete(int index);
    }

    private final MoveDeleteLister listener;

    public SwipeCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List list, MoveDeleteLister listener) {
        super(recyclerView, adapter, list);
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int index = viewHolder.getLayoutPosition();
        if (listener != null) {
            if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.RIGHT) {
                listener.onMove(index);
            } else {
                listener.onDelete(index);
            }
        }
        super.onSwiped(viewHolder, direction);
    }
}
