package com.sellatec.com.ui.mine.activity;

import android.os.Bundle;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;

/**
 * 关于VIP: what buying VIP gives, opened from the VIP screen's product picture.
 */
public class AboutVipActivity extends ActivityBaseBusiness {

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_about_vip;
    }
}
