/*
 * Builds its children from a BaseAdapter. setAdapter moves the data observer from the old adapter
 * to the new one and rebuilds, and every change or invalidation notice rebuilds again. Each
 * rebuild removes all children and asks the adapter for a fresh view per position, so the child
 * count equals getCount. Label clicks read onTagClickListener at tap time, so a listener set after
 * the adapter still receives taps.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * A FlowLayout whose labels come from an adapter; a tap on a label is reported to the tag click
 * listener with the label's position.
 */
public class CustomFlowLayout extends FlowLayout {

    private BaseAdapter adapter;
    private CustomLabelClickListener onTagClickListener;
    /**
     * A single observer instance is kept so that the very object registered can later be
     * unregistered from the previous adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindLabels();
        }

        @Override
        public void onInvalidated() {
            bindLabels();
        }
    };

    public CustomFlowLayout(Context context) {
        super(context);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindLabels();
    }

    public void setOnTagClickListener(CustomLabelClickListener listener) {
        onTagClickListener = listener;
    }

    private void bindLabels() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Passing null as convertView means the adapter builds a new view for each label on
            // every rebuild.
            View label = adapter.getView(i, null, this);
            label.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // position is captured per label, so a tap on the third label reports 2.
                    onTagClickListener.onLabelClick(CustomFlowLayout.this, v, position);
                }
            });
            addView(label);
        }
    }
}
