/*
 * Attaches RechargeListActivity's views: the constructor finds each id, casts it and stores it in
 * the activity field. Only the left title container gets a click listener, which forwards to
 * onViewClick and so closes the screen. unbind nulls the fields, removes that listener and throws
 * if called again.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

public class RechargeListActivity_ViewBinding implements Unbinder {
    private RechargeListActivity target;

    private View flTitleLeftView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or of another type,
     * naming the quoted field in the message.
     */
    @UiThread
    public RechargeListActivity_ViewBinding(RechargeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClick'");
        target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
        flTitleLeftView = view;
        // Debounced, so a quick second tap before the listener resets is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);

        target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerViewLoadMore.class);

        target.csrlBillRefresh = Utils.findRequiredViewAsType(source, R.id.csrl_bill_refresh, "field 'csrlBillRefresh'", CustomSwipeRefreshLayout.class);

        target.tvNoPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_record, "field 'tvNoPayRecord'", TextView.class);

        // view_top_bar_bottom is kept as a plain View, so no cast is needed.
        target.vTopBottom = Utils.findRequiredView(source, R.id.view_top_bar_bottom, "field 'vTopBottom'");

        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeListActivity target = this.target;
        // target is cleared right after this check, so a repeat call fails here instead of
        // reaching the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTitleLeft = null;
        target.tvTitleCenter = null;
        target.rvBillList = null;
        target.csrlBillRefresh = null;
        target.tvNoPayRecord = null;
        target.vTopBottom = null;
        target.tvTitleLeft = null;

        // Removing the listener stops the title container from calling back into the finished
        // activity.
        flTitleLeftView.setOnClickListener(null);
        flTitleLeftView = null;
    }
}
