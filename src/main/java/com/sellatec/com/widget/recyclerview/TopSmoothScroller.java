package com.sellatec.com.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    @Override
    protected int getHorizontalSnapPreference() {
        // Both axes use SNAP_TO_END, so smooth scrolls stop with the target's end edge aligned to
        // the parent's end edge.
        return SNAP_TO_END;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }

    protected TopSmoothScroller(Context context) {
        super(context);
    }
}
