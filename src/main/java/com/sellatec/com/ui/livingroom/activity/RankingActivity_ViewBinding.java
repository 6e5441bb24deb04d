/*
 * Connects RankingActivity's annotated views and its back click when it is constructed, and undoes
 * that in unbind. The constructor fills the three view fields and fails if a view is missing or
 * has the wrong type. It routes clicks on fl_title_left to onViewClick through a debouncing
 * listener. unbind may run only once; a second call throws.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankingActivity_ViewBinding implements Unbinder {
    private RankingActivity target;

    private View titleLeftView;

    @UiThread
    public RankingActivity_ViewBinding(final RankingActivity target, View source) {
        this.target = target;

        View view;
        target.vpBorder = Utils.findRequiredViewAsType(source, R.id.vp_border, "field 'vpBorder'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClick'");
        titleLeftView = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so one
        // double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RankingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second unbind hits the check above.
        this.target = null;

        target.vpBorder = null;
        target.magicIndicator = null;
        target.tvTitleLeft = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
    }
}
