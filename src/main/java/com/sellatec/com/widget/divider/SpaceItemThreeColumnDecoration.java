/*
 * Sets item spacing for a three-column RecyclerView grid, using the item's layout position modulo
 * 3 to tell which column it sits in.
 */
package com.sellatec.com.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemThreeColumnDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemThreeColumnDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Column is position % 3, so position 4 gives 1, the middle column; only that column gets
        // horizontal spacing on both sides, and every column gets spacing below.
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
            outRect.bottom = spacing;
        } else if (parent.getChildLayoutPosition(view) % 3 == 1) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = spacing;
        }
    }
}
