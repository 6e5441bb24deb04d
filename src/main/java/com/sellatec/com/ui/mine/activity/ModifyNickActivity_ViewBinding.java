/*
 * Connects ModifyNickActivity to its layout. The constructor finds each view by id, stores the
 * typed ones in the activity's fields, and routes clicks on the left title, the right title text
 * and the right title container to the activity's onViewClick. unbind undoes both and may run only
 * once.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class ModifyNickActivity_ViewBinding implements Unbinder {
    private ModifyNickActivity target;

    private View flTitleLeftView;
    private View tvTitleRightView;
    private View flTitleRightView;

    /**
     * findRequiredView throws if an id is absent from source, and castView throws if the view has
     * another type; the quoted text names the field or method in that message.
     */
    @UiThread
    public ModifyNickActivity_ViewBinding(ModifyNickActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClick'");
        target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
        flTitleLeftView = view;
        // DebouncingOnClickListener drops a second click that lands before its reset runs on the
        // main thread, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.etModify = Utils.findRequiredViewAsType(source, R.id.et_modify, "field 'etModify'", EditText.class);

        // fl_title_right gets only a listener; the activity has no field for it and tells it apart
        // by id in onViewClick.
        view = Utils.findRequiredView(source, R.id.fl_title_right, "method 'onViewClick'");
        flTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNickActivity target = this.target;
        // Clearing target first makes a second unbind throw here rather than touch the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTitleLeft = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.etModify = null;

        // Listeners are removed so these views no longer call back into the activity.
        flTitleLeftView.setOnClickListener(null);
        flTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        flTitleRightView.setOnClickListener(null);
        flTitleRightView = null;
    }
}
