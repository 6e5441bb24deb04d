/*
 * Password login screen: the user types an account and a password, and a successful server reply
 * is saved and opens the home screen. A text watcher enables the confirm button from the account
 * field, and onViewClick checks both fields before commitData sends the request. On success
 * commitData fills the in-memory login cache and UserConfig, and it writes the token, user id and
 * auto-login flag to the "splogin" preferences that LoginActivity reads at startup.
 */
package com.sellatec.com.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.response.LoginRes;
import com.sellatec.com.base.api.user.request.SetLoginAccountParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.LQRPhotoSelectUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.live.utils.SpanTextUtils;
import com.sellatec.com.ui.livingroom.live.utils.Utils;
import com.sellatec.com.ui.mine.activity.WebBrowserActivity;
import com.sellatec.com.ui.mine.dialog.CustomDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginAccountActivity extends ActivityBaseBusiness {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    private String nickName, loginHead;
    /**
     * Opened in initView on the same "splogin" file that LoginActivity checks for key_auto_login.
     */
    private ToolSp spLogin;
    private LQRPhotoSelectUtils photoSelectUtils;
    @BindView(R.id.ll_request_status)
    LinearLayout llRequestStatus;
    private int loginType = 1;
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Package-private so the dialog listeners in this package can dismiss it.
     */
    CustomDialog permissionDialog;


    /**
     * Shows the request overlay, sends the trimmed account and password and handles the reply in
     * onResult. The overlay is hidden before any check, so it clears on a null reply, a failed
     * reply and success alike.
     */
    private void commitData() {
        llRequestStatus.setVisibility(View.VISIBLE);
        SetLoginAccountParams params = new SetLoginAccountParams();
        params.setUserId(etAccount.getText().toString().trim());
        params.setPassword(etCode.getText().toString().trim());

        RetrofitServiceManager.getInstance().getUserService()
                .loginPassword(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(new BaseObserver<LoginRes>() {
                    @Override
                    protected void onResult(boolean success, LoginRes entity) {
                        llRequestStatus.setVisibility(View.GONE);
                        // A null reply ends silently, with no toast.
                        if (null == entity) {
                            return;
                        }
                        // A failed result shows the server's message and stops here, so none of
                        // the stored state changes.
                        if (!entity.isResultOk()) {
                            ToastUtils.showTaost(Utils.getApp(), entity.getMsg());
                            return;
                        }
                        if (entity.isResultOk()) {
                            // The tokens and id go into UserConfig for this process, and the
                            // token, id and auto-login flag also go into preferences so the next
                            // LoginActivity start skips login.
                            ApplicationBase.feedViewModel.getSharedCache().saveLoginBean(entity.toLoginBean());
                            UserConfig.getInstance().setUserToken(entity.getData().getAccesstoken());
                            UserConfig.getInstance().setAgoraToken(entity.getData().getAgoraToken());
                            UserConfig.getInstance().setHuanxinToken(entity.getData().getHuanxinToken());
                            UserConfig.getInstance().setUserId(entity.getData().getUserId() + "");
                            UserConfig.getInstance().setAutoLogin(true);
                            spLogin.setString("key_user_token", entity.getData().getAccesstoken());
                            spLogin.setString("key_user_id", entity.getData().getUserId());
                            spLogin.setBoolean("key_auto_login", true);
                            // apply() commits the three preference writes.
                            spLogin.apply();
                            startActivity(new Intent(LoginAccountActivity.this, ActivityHome.class));
                        } else {
                            ToastUtils.showTaost(Utils.getApp(), entity.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tvOk.setBackgroundResource(R.drawable.login_button);
                    tvOk.setClickable(false);
                } else {
                    tvOk.setBackgroundResource(R.drawable.login_button_red);
                    tvOk.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, false);
        spLogin = new ToolSp(ApplicationBase.getAppContext(), "splogin", Context.MODE_PRIVATE);
        loginHead = getIntent().getStringExtra("loginhead");
        nickName = getIntent().getStringExtra("loginnick");
        // A non-empty prefilled nickname never fires the watcher's empty branch, so the button is
        // enabled here by hand.
        if (null != nickName && !nickName.equals("")) {
            etAccount.setText(nickName);

            tvOk.setBackgroundResource(R.drawable.login_button_red);
            tvOk.setClickable(true);
        }
        // The spans are built in order; only the terms-of-use and privacy-policy segments get
        // listeners, and each opens WebBrowserActivity with a URL and a title extra.
        SpanTextUtils.with(tvPrivacyPolicy)
                .append(getString(R.string.login_privacy_policy))
                .setClickSpan(getColor(R.color.color_752A252E), false, null)
                .append(getString(R.string.terms_of_use))
                .setClickSpan(getColor(R.color.color_2A252E), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LoginAccountActivity.this, WebBrowserActivity.class);
                        intent.putExtra("key_browser_url", "https://web.example/policy/html/policy_three.html");
                        intent.putExtra("key_browser_title", getString(R.string.service_agreement));
                        startActivity(intent);
                    }
                })
                .append(" ")
                .append(getString(R.string.and)).setClickSpan(getColor(R.color.color_752A252E), false, null).append(" ")
                .append(getString(R.string.privacy_policy))
                .setClickSpan(getColor(R.color.color_2A252E), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LoginAccountActivity.this, WebBrowserActivity.class);
                        intent.putExtra("key_browser_url", "https://web.example/policy/html/policy_five.html");
                        intent.putExtra("key_browser_title", getString(R.string.privacy_policy));
                        startActivity(intent);
                    }
                })
                .create();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts running tasks and drops queued ones, so the pool's three threads
        // do not outlive the activity.
        executor.shutdownNow();
    }

    @OnClick({R.id.iv_return, R.id.tv_ok})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_ok:
                // Both trimmed fields must be non-empty. The watcher checks only the account, so a
                // filled account with a blank password still reaches here and gets the toast
                // instead of a request.
                if (!TextUtils.isEmpty(etAccount.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etCode.getText().toString().trim())

                ) {
                    commitData();
                } else {
                    ToastUtils.getshortToast(this, getString(R.string.input_cannot_be_null));
                }
                break;
        }
    }
}
