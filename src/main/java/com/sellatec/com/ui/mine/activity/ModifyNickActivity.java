/*
 * Lets the user edit one text value, either the nickname or the status depending on the
 * "modifytype" intent extra, and sends it through SubmitUserInfoHelper. initView picks the title
 * and result code from that extra, and the save button runs submitModify, whose callback finishes
 * the screen on success. Back, the title-left button and a successful submit all go through
 * savaDateAndFinish, which returns the entered text with the chosen result code to the caller.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.mine.helper.SubmitUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnSubmitData;

public class ModifyNickActivity extends ActivityBaseBusiness {
    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_modify)
    EditText etModify;

    private String modifyType;
    private SubmitUserInfoHelper submitHelper;

    private int resultCode;

    /**
     * Decides which result savaDateAndFinish sends; inputText holds the trimmed text last
     * submitted.
     */
    private boolean submitted = false;
    private String inputText = "";

    /**
     * On success this stores true and leaves through savaDateAndFinish; on failure it resets
     * submitted to false, so leaving afterwards returns the not-saved result.
     */
    private OnSubmitData submitCallback = new OnSubmitData() {
        @Override
        public void onSubmitCompleted(boolean isSuccess) {
            submitted = isSuccess;
            if (isSuccess) {
                savaDateAndFinish();
            }
        }

        @Override
        public void onSubmitCompletedWithCode(boolean isSuccess, int code) {

        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Compared with "nickname" here, in submitModify and in savaDateAndFinish; any other value
        // is handled as a status edit.
        modifyType = getIntent().getStringExtra("modifytype");
        if (modifyType.equals("nickname")) {
            tvTitleCenter.setText(getString(R.string.modify_nickname));
            // result code reported back for a nickname change
            resultCode = 12;
        } else {
            tvTitleCenter.setText(getString(R.string.modify_status));
            // result code reported back for a status change
            resultCode = 14;
        }
        submitHelper = new SubmitUserInfoHelper(this);

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(getString(R.string.save));
    }

    @Override
    public void onBackPressed() {
        savaDateAndFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        etModify.setBackgroundResource(R.drawable.shape_c12_gray_bg);
    }

    @OnClick
    @Override
    protected void onViewClick(@NonNull View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.fl_title_left:
                savaDateAndFinish();
                break;
            case R.id.fl_title_right:
                submitModify();
                break;

            case R.id.tv_title_right:
                submitModify();
                break;
        }
    }

    private void submitModify() {
        // Blank or whitespace-only input shows a toast and sends nothing, so submitted keeps its
        // previous value.
        if (TextUtils.isEmpty(etModify.getText().toString().trim())) {
            ToastUtils.getshortToast(this, getString(R.string.submit_are_not_empty));
            return;
        }
        // Set before the request, so leaving before the callback arrives still returns the entered
        // text; the callback then replaces it with the real outcome.
        submitted = true;
        if (modifyType.equals("nickname")) {
            inputText = etModify.getText().toString().trim();
            // The nickname goes in the first argument and a status in the fourth; the other string
            // slots are empty and the int slot is 0.
            submitHelper.submitUserInfo(etModify.getText().toString().trim(), "", "", "", 0, "", "", "", submitCallback);
        } else {
            inputText = etModify.getText().toString().trim();
            submitHelper.submitUserInfo("", "", "", etModify.getText().toString().trim(), 0, "", "", "", submitCallback);
        }
    }

    /**
     * Example: after a successful nickname submit of " new nick ", the caller gets code 12 with
     * stringInputText "new nick" and the stored user name becomes "new nick"; a status edit
     * returns 14 and leaves UserConfig untouched.
     */
    private void savaDateAndFinish() {
        if (submitted) {
            Intent intent = new Intent();
            intent.putExtra("stringInputText", inputText);
            if (modifyType.equals("nickname")) {
                UserConfig.getInstance().setUserName(inputText);
            }
            setResult(resultCode, intent);
            finish();
        } else {
            // result code reported back when nothing was saved
            setResult(15, new Intent());
            finish();
        }

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_modify;
    }
}
