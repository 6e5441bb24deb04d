/*
 * Makes the whole row clickable and routes clicks and long clicks to listeners set from outside,
 * passing the row's current layout position. Root-view clicks first pass through a lazily created
 * interceptor that drops repeat clicks. bindClickListener can send clicks from a child view to the
 * same item listener.
 */
package com.sellatec.com.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.common.base.cliker.ViewClickerInterceptor;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    protected AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;
    private AdapterRecyclerBase.OnRecyclerItemLongClickListener itemLongClickListener;
    private View rootView;
    private boolean hasClickListener, hasLongClickListener;
    private ViewClickerInterceptor clickerInterceptor;

    /**
     * Created on first click and then kept for the life of the holder, so repeat detection keeps
     * its state across clicks.
     */
    protected ViewClickerInterceptor getClickerInterceptor() {
        if (clickerInterceptor == null) {
            clickerInterceptor = new ViewClickerInterceptor();
        }
        return clickerInterceptor;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // The holder itself handles the root's clicks, so listeners set later take effect without
        // rebinding the view.
        rootView.setOnClickListener(this);
        rootView.setOnLongClickListener(this);
    }

    private void dispatchItemClick(View v){
        if (itemClickListener != null) {
            // Child-view clicks bypass the repeat-click interceptor used in onClick.
            itemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    /**
     * Null views are ignored; the view is made clickable so it receives taps even if its layout
     * turned that off.
     */
    public void bindClickListener(View itemView) {
        if (itemView != null) {
            if (!itemView.isClickable()) {
                itemView.setClickable(true);
            }
            itemView.setOnClickListener(v -> dispatchItemClick(v));
        }
    }

    public boolean hasItemClickListener() {
        return hasClickListener;
    }

    public boolean hasItemLongClickListener() {
        return hasLongClickListener;
    }

    public void setOnRecyclerItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener) {
        // The flag turns true even when a null listener is passed, so it shows only that a setter
        // was called.
        this.hasClickListener = true;
        this.itemClickListener = itemClickListener;
    }


    public void setOnRecyclerItemLongClickListener(AdapterRecyclerBase.OnRecyclerItemLongClickListener itemLongClickListener) {
        this.hasLongClickListener = true;
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onClick(View v) {
        if (getClickerInterceptor().isRepeatClick(v)) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(v, getLayoutPosition());
        }
        // Returning false leaves the long press unconsumed, so the view may still deliver a normal
        // click when released.
        return false;
    }
}
