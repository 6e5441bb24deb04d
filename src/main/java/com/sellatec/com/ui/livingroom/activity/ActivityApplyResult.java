/*
 * Shows the result of an application. It reads the "applystate" extra: 2 shows the in-review text,
 * 3 shows the refusal text, and 1 or any other value leaves the layout's own text. The back button
 * closes the screen.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;

public class ActivityApplyResult extends ActivityBaseBusiness {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_apply_content)
    TextView tvApplyContent;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_apply_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Bundle.getInt returns 0 when the key is absent, and 0 matches no case, so the layout
        // text stays.
        int applystate = getIntent().getExtras().getInt("applystate");
        switch (applystate){
            case 1:
                break;
            case 2:
                tvApplyContent.setText(getString(R.string.shenhe_now));
                break;
            case 3:
                tvApplyContent.setText(getString(R.string.refuse_shenhe));
                break;
        }
    }

    @OnClick(R.id.fl_title_left)
    public void onViewClicked() {
        finish();
    }
}
