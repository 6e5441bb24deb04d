/*
 * Screen offering two application paths. Tapping become-anchor or become-agent opens
 * ActivityApplyAnchorNew with the extra "applytype" set to "anchor" or "agent", and the title's
 * left area closes the screen. The views are bound in initView, and onViewClick handles all three
 * clicks.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;

public class ActivityRealAuth extends ActivityBaseBusiness {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_tobe_anchor)
    TextView tvTobeanchor;
    @BindView(R.id.tv_tobe_agent)
    TextView tvTobeagent;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The click listeners are attached by this binding, so it must happen before any click can
        // reach onViewClick.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_real_auth;
    }

    @Override
    @OnClick({R.id.fl_title_left, R.id.tv_tobe_anchor, R.id.tv_tobe_agent})
    protected void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.fl_title_left:
                finish();
                break;

            case R.id.tv_tobe_anchor:
                Intent intentone = new Intent(this, ActivityApplyAnchorNew.class);
                // Both buttons open the same activity and differ only in this extra's value.
                intentone.putExtra("applytype", "anchor");
                startActivity(intentone);
                break;

            case R.id.tv_tobe_agent:
                Intent intenttwo = new Intent(this, ActivityApplyAnchorNew.class);
                intenttwo.putExtra("applytype", "agent");
                startActivity(intenttwo);
                break;

        }
    }

}
