/*
 * Shows the sign-in screen: an animated background, a loading overlay and buttons that either
 * start third-party authorization or open other sign-in screens. A Facebook or Google click shows
 * the overlay and calls startAuth, whose listener hands the returned Bundle to handleAuthComplete,
 * which picks a LoginHelper call by auth type. The overlay is hidden on a network failure, a
 * missing auth service, a cancel or an error, and otherwise by hideLoading or the back key.
 * onCreate must run initViews before the view fields are used, and onDestroy stops the animation
 * that loadBackground captured.
 */
package com.sellatec.com.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.AuthListener;
import com.sellatec.com.base.api.IAuthService;
import com.sellatec.com.base.util.SNSManager;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolApp;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.toolstatusbar.ToolStatusbar;
import com.sellatec.com.tools.utils.CheckNetUtils;
import com.sellatec.com.tools.utils.GetPhoneNoticeCode;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.set.ActivityBindMail;
import com.sellatec.com.ui.login.helper.LoginHelper;
import com.sellatec.com.ui.mine.activity.WebBrowserActivity;

public class LoginActivity extends AppCompatActivity {

    private String phoneCode;
    private ToolSp spLogin;
    private LoginHelper loginHelper;
    private ApplicationBase app;
    /**
     * Captured when the background image finishes loading so onDestroy can stop it.
     */
    private Animatable animatable;
    private UserViewModel userViewModel;

    /**
     * The caller has already shown the overlay, so every early exit here hides it. On a completed
     * auth the overlay stays up for the login flow to clear.
     */
    private void startAuth(final int authType) {
        if (!CheckNetUtils.isNetWork(this)) {
            ToastUtils.showTaost(this, getString(R.string.net_error));
            loadingView.setVisibility(View.GONE);
            return;
        }

        // The service is looked up by the key "auth"; if none is registered, no auth starts and
        // only the overlay is hidden.
        final IAuthService authService = (IAuthService) SNSManager.getInstance().findServiceImp("auth");
        if (null != authService) {
            authService.auth(authType, this, new AuthListener() {

                @Override
                public void onAuthComplete(int authType, Bundle data) {
                    handleAuthComplete(authType, data);
                }

                @Override
                public void onAuthCancel(int authType) {
                    // A cancel also calls unAuth, and its onUnAuthComplete hides the overlay
                    // again, which does no harm.
                    authService.unAuth(authType, LoginActivity.this, null);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onAuthFail(int authType, int errorCode, String errorMsg) {
                    loadingView.setVisibility(View.GONE);
                    LogUtils.loge("authtype=" + authType + "errorcode=" + errorCode + "errorMsg=" + errorMsg);
                }

                @Override
                public void onUnAuthComplete(int authType) {
                    loadingView.setVisibility(View.GONE);
                }
            });
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void handleAuthComplete(int authType, Bundle data) {
        // Missing keys default to empty strings, so the login calls never receive null for these
        // values.
        String accesstoken = data.getString("accesstoken", "");
        String accountid = data.getString("uid", "");
        String avatar = data.getString("avatar", "");
        String email = data.getString("email", "");
        String gender = data.getString("gender", "");
        String nickname = data.getString("nickname", "");

        // Example: a bt_fb click calls startAuth(5), which arrives here as 5 and calls
        // loginWithThirdParty with 1, while bt_google's 4 calls loginWithGoogle with 2. Any type
        // without a case logs in nothing and leaves the overlay shown.
        switch (authType) {
            case 5:
                if (null != loginHelper) {
                    loginHelper.loginWithThirdParty(1, accesstoken, accountid, "", gender, avatar, email, nickname);
                }
                break;
            case 4:
                if (null != loginHelper) {
                    loginHelper.loginWithGoogle(2, accesstoken, accountid, "", gender, avatar, email, nickname);
                }
                break;
            case 3:
                if (null != loginHelper) {
                    loginHelper.performLogin(5, accesstoken, accountid, "");
                }
                break;
        }
    }

    /**
     * Assigns the view fields and gives every button the shared clickListener, so these fields are
     * null until onCreate calls this.
     */
    private void initViews() {
        fbButton = findViewById(R.id.bt_fb);
        googleButton = findViewById(R.id.bt_google);
        loginBar = findViewById(R.id.ll_login_bar);
        loadingView = findViewById(R.id.loding);
        weixinButton = findViewById(R.id.bt_weixin);
        moreButton = findViewById(R.id.bt_more);
        bgDrawee = findViewById(R.id.iv_bg_action);
        accountButton = findViewById(R.id.bt_account);
        mailButton = findViewById(R.id.bt_mail);
        phoneButton = findViewById(R.id.bt_phone);

        TextView userAgree = findViewById(R.id.tv_user_agreement);
        userAgree.setOnClickListener(clickListener);
        fbButton.setOnClickListener(clickListener);
        googleButton.setOnClickListener(clickListener);
        weixinButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        mailButton.setOnClickListener(clickListener);
        accountButton.setOnClickListener(clickListener);
        phoneButton.setOnClickListener(clickListener);
    }

    private void loadBackground() {
        // onDestroy sets the view to GONE, so this restores it when loading runs again.
        if (bgDrawee.getVisibility() == View.GONE) {
            bgDrawee.setVisibility(View.VISIBLE);
        }
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo,
                                        Animatable animatable) {
                LoginActivity.this.animatable = animatable;
                if (animatable != null) {
                    animatable.start();
                }
            }
        };

        Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.drawable.login_action_bg);

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setControllerListener(listener)
                .build();
        bgDrawee.setController(controller);
    }

    /**
     * A field initializer, so it exists before onCreate's initViews attaches it. One listener
     * serves all buttons and branches on view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.tv_user_agreement:
                    Intent agreementIntent = new Intent(LoginActivity.this, WebBrowserActivity.class);
                    agreementIntent.putExtra("key_browser_url", "https://web.example/policy/html/policy_three.html");
                    agreementIntent.putExtra("key_browser_title", getString(R.string.service_agreement));
                    startActivity(agreementIntent);
                    break;
                case R.id.bt_fb:
                    // The overlay is shown before startAuth, which hides it again on its
                    // early-exit paths.
                    loadingView.setVisibility(View.VISIBLE);
                    startAuth(5);
                    break;
                case R.id.bt_google:
                    loadingView.setVisibility(View.VISIBLE);
                    startAuth(4);
                    break;
                case R.id.bt_more:
                    startActivity(new Intent(LoginActivity.this, PreInfActivity.class));
                    break;
                case R.id.bt_mail:
                    startActivity(new Intent(LoginActivity.this, ActivityBindMail.class).putExtra("status", 0));
                    break;
                case R.id.bt_account:
                    startActivity(new Intent(LoginActivity.this, LoginAccountActivity.class));
                    break;
                case R.id.bt_phone:
                    startActivity(new Intent(LoginActivity.this, LoginPhoneActivity.class));
                    break;

            }


        }
    };

    SimpleDraweeView bgDrawee;
    LinearLayout loginBar;
    /**
     * The loading overlay; its touch listener in onCreate consumes touches so the screen
     * underneath cannot be used while it shows.
     */
    LinearLayout loadingView;
    ImageView fbButton;
    TextView googleButton;
    ImageView weixinButton;
    ImageView moreButton;
    ImageView mailButton;
    ImageView accountButton;
    ImageView phoneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set up before setContentView, and tab index 0 is reset before the
        // screen is built.
        ToolStatusbar.translucentStatusBar(this);
        ApplicationBase.setTabIndex(0);
        setContentView(R.layout.activity_login);
        initViews();

        app = ApplicationBase.getInstance();
        // Swallow touches while the loading overlay is shown
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        spLogin = new ToolSp(ApplicationBase.getAppContext(), "splogin", Context.MODE_PRIVATE);
        phoneCode = GetPhoneNoticeCode.getPhoneCode(this);
        loginHelper = new LoginHelper(this);


        // key_auto_login is written by LoginAccountActivity after a successful password login, so
        // a saved session goes straight to the home screen.
        if (spLogin.getBoolean("key_auto_login", false)) {
            startActivity(new Intent(this, ActivityHome.class));
        }
        // Runs in every onCreate, including the auto-login path.
        loadBackground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the background, drops its drawable and stops the captured animation so no frames
        // keep running after the activity is destroyed.
        if (bgDrawee != null) {
            bgDrawee.setVisibility(View.GONE);
            bgDrawee.setImageDrawable(null);
            bgDrawee.clearAnimation();
        }
        if (animatable != null) {
            animatable.stop();
            animatable = null;
        }
    }


    private void saveDeviceInfo() {
        String versionName = ToolApp.getVersionName(this);
        String deviceId = DeviceUtils.getUniqueDeviceId();
        UserConfig.getInstance().setVersionName(versionName);
        UserConfig.getInstance().setDeviceId(deviceId.toString());
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so device info is written again each time; the view model is
        // created only once per activity.
        super.onResume();
        initViewModel();
        saveDeviceInfo();
    }


    public void hideLoading() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void initViewModel() {
        // The null check means switchSystem runs once per activity instance, not on each resume.
        if (userViewModel == null) {
            userViewModel = UserViewModel.companion.get(this);
            userViewModel.switchSystem();
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay shows, back only hides it, and a second press leaves the screen.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
