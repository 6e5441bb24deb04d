/*
 * Decides where the app goes after launch and prepares shared state along the way. onCreate
 * records the version and device id and reads invite data from the install and wake-up callbacks
 * into LiveConstants.currentAnchorId. It also requests tag and privilege configs and stores
 * deep-link parameters. After a two-second delay it either asks UserViewModel to refresh the
 * session or wipes local preferences and opens LoginActivity. UserViewModel's config and result
 * LiveData then pick the next screen: ActivityHome on success, LoginActivity otherwise, and every
 * path that leaves for LoginActivity first clears the stored preference files.
 */
package com.sellatec.com.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.DeviceUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.base.api.IAuthService;
import com.sellatec.com.base.util.SNSManager;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.GetPrivilegeConfigManager;
import com.sellatec.com.network.GetTagConfigManager;
import com.sellatec.com.tools.tool.ToolApp;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.LiveConstants;
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils;
import com.sellatec.com.ui.mine.event.ActivityHomeFinish;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends AppCompatActivity {
    private ToolSp loginSp;
    private String logTag = "pushLog";
    private ToolSp inviteSp;
    /**
     * Wake-up data is JSON parsed into ConfigSystemBean. Its invite code replaces the anchor id
     * only when none is set or when the id holds the "-1" marker that the install callback writes
     * for returning users, so an existing real invite code is kept.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            String channelCode = appData.getChannel();
            String data = appData.getData();
            ConfigSystemBean configSystemBean = GsonUtils.fromJsonClass(data, ConfigSystemBean.class);

            if (configSystemBean != null && (TextUtils.isEmpty(LiveConstants.currentAnchorId)
                    || TextUtils.equals(LiveConstants.currentAnchorId, "-1"))) {
                LiveConstants.currentAnchorId = configSystemBean.getInviteCode();
            }
        }
    };


    private UserViewModel userViewModel;
    private Disposable routeDisposable;

    /**
     * Wipes four preference files, then writes the version name and device id back to UserConfig
     * so those two values are present again after the wipe.
     */
    private void clearLocalPrefs() {
        ToolSp mLocalSp;
        mLocalSp = new ToolSp(ApplicationBase.getAppContext(), "splogin", MODE_PRIVATE);
        ToolSp localSp = new ToolSp(ApplicationBase.getAppContext(), "user_config.preferences", MODE_PRIVATE);
        ToolSp mInfSp = new ToolSp(ApplicationBase.getAppContext(), "spriderinfo", MODE_PRIVATE);
        ToolSp mLocalSpBusiness = new ToolSp(ApplicationBase.getAppContext(), "app_business_config.preferences", MODE_PRIVATE);
        mLocalSp.clearAll(true);
        localSp.clearAll(true);
        mInfSp.clearAll(true);
        mLocalSpBusiness.clearAll(true);
        saveAppAndDeviceInfo();
    }

    /**
     * Keeps the uid and roomid query parameters of a launching link in the splogin file, with a
     * flag marking them active; with no link data it writes nothing. It needs loginSp already
     * created, which onCreate does before calling it.
     */
    private void saveSchemeParams() {
        try {
            Uri uri = getIntent().getData();
            if (uri == null) {
                return;
            }
            String uid = uri.getQueryParameter("uid");
            String roomid = uri.getQueryParameter("roomid");
            LogUtils.loge("roooooooooooooooooooooooooooooomid" + roomid + "   " + uid + "  " + uri.toString());
            loginSp.setString("schemeuid", uid);
            loginSp.setString("schemerid", roomid);
            loginSp.setBoolean("isschemeactive", true);
            loginSp.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void observeConfig() {
        // Each emission is a pair of data and key. The key selects the action, and keys other than
        // the two handled here are ignored.
        userViewModel.getConfigData().observe(this, new Observer<Pair<? extends String, ? extends String>>() {
            @Override
            public void onChanged(@Nullable Pair<? extends String, ? extends String> pair) {
                String data = pair.getFirst();
                String key = pair.getSecond();
                switch (key) {
                    case "thirdsdk_keys_android":
                        if (null == data || data.isEmpty()) {
                            return;
                        }
                        ConfigSystemBean configSystemBean = GsonUtils.fromJsonClass(data, ConfigSystemBean.class);
                        // Both SDK keys are stored in UserConfig before initAgora and initChat
                        // run, and only then does the session refresh start. An empty payload, or
                        // one that fails to parse, does nothing further here.
                        if (configSystemBean != null) {
                            //shengwang
                            String sSwAppId = configSystemBean.getShengwKey();
                            UserConfig.getInstance().setAgoraKey(sSwAppId);
                            //huanxin
                            String sHuanxAppId = configSystemBean.getHuanxKey();
                            UserConfig.getInstance().setHuanxinKey(sHuanxAppId);
                            ApplicationBase.getInstance().initAgora();
                            ApplicationBase.getInstance().initChat();
                            userViewModel.switchSystem();
                            userViewModel.refreshToken();
                        }

                        break;
                    // The view model signals here that no session can be restored, so the user is
                    // sent to login with local data wiped.
                    case "toLogin":
                        clearLocalPrefs();
                        //跳转到 登录
                        Intent it = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(it);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Hands the downloaded privilege map to ApplicationBase as app-wide settings; this is the
     * listener installed in onCreate.
     */
    private static void applyPrivilegeConfig(Map config) {
        ApplicationBase.setSettingsMap(config);
    }


    /**
     * Runs on the main thread two seconds after onCreate. A link's url and pid are stored with a
     * flag; a missing or non-numeric pid makes parseInt throw, which is caught, so the routing
     * below still runs.
     */
    private void handleSchemeAndRoute() {
        //如果是scheme跳转
        try {
            Uri mUri = getIntent().getData();
            if (mUri != null) {
                String callbackUrl = mUri.getQueryParameter("url");
                String uid = mUri.getQueryParameter("pid");
                loginSp.setBoolean("key_getdatefromscheme", true);
                loginSp.setString("key_getdate_url", callbackUrl);
                loginSp.setInt("key_getdate_pid", Integer.parseInt(uid));
                loginSp.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With auto-login saved, the session refresh starts and its outcome arrives through
        // observeResult; otherwise the user goes straight to login.
        boolean autoLogin = loginSp.getBoolean("key_auto_login", false);
        if (autoLogin) {
            userViewModel.switchSystem();
            userViewModel.refreshToken();
        } else {
            clearLocalPrefs();
            //跳转
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Called at start-up and again after each wipe in clearLocalPrefs.
     */
    private void saveAppAndDeviceInfo() {
        String versionName = ToolApp.getVersionName(this);
        String devId = DeviceUtils.getUniqueDeviceId();
        UserConfig.getInstance().setVersionName(versionName);
        //存储设备id
        UserConfig.getInstance().setDeviceId(devId.toString());
    }


    /**
     * Picks the Arabic or Chinese config files for "ar" and "zh" and the English ones for any
     * other code. Each language requests a theme file with false and a tag map with true.
     */
    private void loadTagConfigs(String lang) {
        if (lang.equals("ar")) {
            GetTagConfigManager.getInstance(this).requestConfig("https://file.appconfig.example/conf/ar/theme.json", false);
            GetTagConfigManager.getInstance(this).requestConfig("https://file.appconfig.example/conf/ar/tag_map.json", true);
        } else if (lang.equals("zh")) {
            GetTagConfigManager.getInstance(this).requestConfig("https://file.appconfig.example/conf/zh/theme.json", false);
            GetTagConfigManager.getInstance(this).requestConfig("https://file.appconfig.example/conf/zh/tag_map.json", true);
        } else {
            GetTagConfigManager.getInstance(this).requestConfig("https://file.appconfig.example/conf/en/theme.json", false);
            GetTagConfigManager.getInstance(this).requestConfig("https://file.appconfig.example/conf/en/tag_map.json", true);
        }
    }

    /**
     * Maps the stored login type to an unAuth argument: 1 gives 5, 2 gives 4 and 5 gives 3. Any
     * other type skips the call.
     */
    private void checkAuthStatus() {
        IAuthService mAuthService = (IAuthService) SNSManager.getInstance().findServiceImp("auth");
        int loginType = UserConfig.getInstance().getLoginType();
        switch (loginType) {
            case 1:
                mAuthService.unAuth(5, this, null);
                break;
            case 2:
                mAuthService.unAuth(4, this, null);
                break;
            case 5:
                mAuthService.unAuth(3, this, null);
                break;
        }
    }

    /**
     * Sticky, so an ActivityHomeFinish posted before this activity existed is delivered when
     * onCreate registers. With MAIN mode and registration on the main thread, it runs inside that
     * register call, and the rest of onCreate still runs after finish().
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessageFinish(ActivityHomeFinish event) {
        clearLocalPrefs();
        checkAuthStatus();
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保存app信息：版本号 ， 设备id
        saveAppAndDeviceInfo();
        // Registration comes before loginSp and userViewModel are set, and the sticky handler uses
        // neither.
        EventBus.getDefault().register(this);
        // Reads invite data from the launching intent; onNewIntent repeats this for later intents.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        OpenInstall.getInstall(new AppInstallListener() {
            @Override
            public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {

                // An error for which shouldRetry() is true ends the callback without touching the anchor id.
                if (error != null && error.shouldRetry()) {
                    return;
                }
                if (appData == null) {
                    appData = new AppData();
                }
                String channelCode = appData.getChannel();
                String data = appData.getData(); //获取自定义数据
                inviteSp = new ToolSp(ApplicationBase.getAppContext(), "spinvite", MODE_PRIVATE);
                // A stored 0 marks a new user, whose invite code fills an empty anchor id. A 1
                // marks a returning user, whose empty anchor id becomes "-1", and other values
                // leave it alone. For example, with key_invite 1 and no anchor id, currentAnchorId
                // ends as "-1", which a later wake-up may still replace.
                int hasLaunchedApp = inviteSp.getInt("key_invite", 0);
                ConfigSystemBean configSystemBean = GsonUtils.fromJsonClass(data, ConfigSystemBean.class);
                if (configSystemBean != null) {
                    if (hasLaunchedApp == 0) {
                        //我是新用户
                        if (TextUtils.isEmpty(LiveConstants.currentAnchorId)) {
                            LiveConstants.currentAnchorId = configSystemBean.getInviteCode();
                        }
                    } else if (1 == hasLaunchedApp) {
                        //我不是新用户
                        if (TextUtils.isEmpty(LiveConstants.currentAnchorId)) {
                            LiveConstants.currentAnchorId = "-1";
                        }
                    }

                }
                Log.d("OpenInstall", "getInstall : wakeupData = " + appData.toString());
            }
        });

        userViewModel = UserViewModel.Companion.getInstance(this);
        loginSp = new ToolSp(ApplicationBase.getAppContext(), "splogin", MODE_PRIVATE);

        // The saved choice (the language screen restarts the app through here); the device
        // language only when none is saved.
        String languageCode = UserConfig.getInstance().getLanguageCode();

        //加载标签配置
        loadTagConfigs(languageCode);

        //设置用户信息
        UserConfig.getInstance().setLanguageCode(languageCode);

        // The listener is installed before the request is sent, and it passes the map to
        // applyPrivilegeConfig.
        GetPrivilegeConfigManager.getInstance(this).setListener(config -> applyPrivilegeConfig(config));
        GetPrivilegeConfigManager.getInstance(this).requestConfig("https://www.appconfig-cn.example/conf/permission.json");

        //保存分享下来的用户信息
        saveSchemeParams();
        // The config observer is attached before the delayed route starts the refresh.
        observeConfig();

        // The delayed subscription calls handleSchemeAndRoute through this local. It is disposed
        // in onDestroy, so routing does not run after the activity is gone.
        SplashActivity activity = SplashActivity.this;

        //延迟操作
        routeDisposable = Observable.just(Integer.valueOf(0)).delay(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.actionConsumer(() -> activity.handleSchemeAndRoute()));

        // A true result opens ActivityHome; false wipes local data and opens login. Both branches
        // finish this activity.
        userViewModel.observeResult(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean finished) {
                if (finished) {
                    //完成
                    Intent intent = new Intent(SplashActivity.this, ActivityHome.class);
                    startActivity(intent);
                    finish();
                } else {  //未获取用户信息 返回登录页面
                    clearLocalPrefs();
                    //跳转到 登录
                    Intent it = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(it);
                    finish();
                }
            }
        });

        EMPushHelper.getInstance().setPushListener(new PushListener() {
            @Override
            public void onBindTokenSuccess(EMPushType pushType, String deviceToken) {
                Log.e(logTag, "onBindTokenSuccess-emPushType:" + pushType + "    s:" + deviceToken);
            }

            @Override
            public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
                Log.e(logTag, "isSupportPush-pushType:" + pushType);
                // FCM counts as supported only when Google Play services report SUCCESS on this
                // device; other push types fall back to the default check.
                if (pushType == EMPushType.FCM) {
                    return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(SplashActivity.this) == ConnectionResult.SUCCESS;
                }
                return super.isSupportPush(pushType, pushConfig);
            }

            @Override
            public void onError(EMPushType pushType, long errorCode) {
                Log.e(logTag, "onErrorEMPushType-pushType:" + pushType + "     errorCode:" + errorCode);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and disposing the delayed route stop any late event or timer from starting
        // another screen.
        EventBus.getDefault().unregister(this);
        if (routeDisposable != null) {
            routeDisposable.dispose();
        }
        wakeUpAdapter = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        intent.getExtras();
        LogUtils.loge("fcm_notification");

        // getIntent() still returns the launch intent afterwards, since setIntent is not called,
        // so only the wake-up handling sees this new intent.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);

    }
}
