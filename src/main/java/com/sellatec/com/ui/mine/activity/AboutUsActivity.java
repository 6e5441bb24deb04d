/*
 * Sets up the about screen: the back arrow closes it, and the version field shows the version name
 * from ToolApp.getVersionName with a leading V added.
 */
package com.sellatec.com.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.tools.tool.ToolApp;

/**
 * 关于我们: the app's icon, name and version.
 */
public class AboutUsActivity extends ActivityBaseBusiness {

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        TextView versionText = findViewById(R.id.tv_version);
        versionText.setText("V" + ToolApp.getVersionName(this));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_about_us;
    }
}
