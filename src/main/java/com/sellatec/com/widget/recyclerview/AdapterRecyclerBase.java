package com.sellatec.com.widget.recyclerview;

import android.view.View;

/**
 * Item click listeners that BaseViewHolder reports to, with the item's layout position.
 */
public class AdapterRecyclerBase {

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
