/*
 * Runs LinearLayoutManager's layout pass but catches IndexOutOfBoundsException and prints it
 * instead of rethrowing it.
 */
package com.sellatec.com.common.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ======================================================
 * 描述：LinearLayoutManager，数据与列表不一致时的越界异常只打印不抛出
 * ======================================================
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates, and a caught one ends this pass early.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
