/*
 * Signs users in and carries them to the next screen. performLogin and loginWithThirdParty post a
 * signed LoginReq through Retrofit on the io scheduler and handle the reply on the main thread. On
 * errcode 0 they start an IM connection on a new thread and post a signed RefreshReq that carries
 * the returned access token. A good refresh reply stores the new token and expiry in UserConfig
 * and asks GetUserInfoHelper for the profile, whose callback saves login and profile data to
 * preferences and opens the next screen. loginWithGoogle sends only the access token and, on
 * success, stores tokens and opens home without the refresh or profile steps, while the loginRes
 * field carries the login reply between the asynchronous steps of the other two paths.
 */
package com.sellatec.com.ui.login.helper;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.base.api.bean.inf.LoginPostReqINF;
import com.sellatec.com.base.api.bean.response.LoginRes;
import com.sellatec.com.base.api.user.request.LoginReq;
import com.sellatec.com.base.api.user.request.RefreshReq;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.ErrorToastUtils;
import com.sellatec.com.tools.utils.GetPhoneNoticeCode;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.MakeSign;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.login.LoginActivity;
import com.sellatec.com.ui.login.PreInfActivity;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.RefreshTokenBean;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginHelper {
    /**
     * Forwards each profile delivered by GetUserInfoHelper to the private onUserInfoLoaded below;
     * it is handed over in onRefreshTokenResult.
     */
    private OnUserInfoGet userInfoCallback = new OnUserInfoGet() {
        @Override
        public void onUserInfoLoaded(MineInfoBean mineInfoBean) {
            LoginHelper.this.onUserInfoLoaded(mineInfoBean);
        }
    };

    private Context context;
    private LoginActivity activity;
    private ToolSp sp;
    /**
     * Last login reply, set by every result handler before it branches on the errcode and read
     * later by onUserInfoLoaded; it stays null until a login reply arrives.
     */
    private LoginRes loginRes;

    public LoginHelper(LoginActivity activity) {
        this.activity = activity;
        this.context = activity;
        // Held on the application context, in the private "splogin" file, for every login path.
        this.sp = new ToolSp(ApplicationBase.getAppContext(), "splogin", Context.MODE_PRIVATE);
    }


    /**
     * Ends the refresh path: it persists the login reply and profile as JSON plus token, user id
     * and the auto-login flag, copies ids and profile fields into UserConfig, then opens
     * PreInfActivity when the reply marks a first login and ActivityHome otherwise.
     */
    private void onUserInfoLoaded(MineInfoBean mineInfoBean) {
        // Without a stored login reply there is nothing to save or route on, so a profile that
        // arrives first is dropped.
        if (loginRes == null) {
            return;
        }
        String loginbean = new Gson().toJson(loginRes);
        String mineinfobean = new Gson().toJson(mineInfoBean);
        sp.setString("loginjson", loginbean);
        sp.setString("key_userinfo_bean", mineinfobean);
        sp.setString("key_user_token", loginRes.getData().getAccesstoken());
        sp.setString("key_user_id", loginRes.getData().getUserId());
        sp.setBoolean("key_auto_login", true);
        // All five values are written before the single apply call.
        sp.apply();
        // Star id, nick and head come from the user-info reply, while the user id comes from the
        // login reply.
        UserConfig.getInstance().setUserStarId(mineInfoBean.getData().getStarid());
        UserConfig.getInstance().setUserId(String.valueOf(loginRes.getData().getUserId()));
        UserConfig.getInstance().setUserName(mineInfoBean.getData().getNick());
        UserConfig.getInstance().setUserHeadPic(mineInfoBean.getData().getHead());
        // First-time users go to PreInfActivity with the head and nick as the extras "loginhead"
        // and "loginnick".
        if (loginRes.getData().isFirst()) {
            Intent intent=new Intent(context,PreInfActivity.class);
            intent.putExtra("loginhead",mineInfoBean.getData().getHead());
            intent.putExtra("loginnick",mineInfoBean.getData().getNick());
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, ActivityHome.class));
        }
        // The login screen is finished after either start, which removes it from the back stack.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Parses the raw refresh reply with Gson; on errcode 0 the expiry and token are set in
     * UserConfig before the profile fetch starts, using the uid and token from this reply.
     */
    private void onRefreshTokenResult(String s) {
        RefreshTokenBean refreshTokenBean = new Gson().fromJson(s, RefreshTokenBean.class);
        // A non-zero errcode shows the local message for the errcode and hides loading.
        if (refreshTokenBean.getErrcode() != 0) {
            ToastUtils.getshortToast(context, String.valueOf(ErrorToastUtils.errorToast(context, refreshTokenBean.getErrcode())));
            if (activity != null) {
                activity.hideLoading();
            }
            return;
        }
        UserConfig.getInstance().setTokenExpireTime(refreshTokenBean.getData().getExpire_utc());
        UserConfig.getInstance().setUserToken(refreshTokenBean.getData().getAccesstoken());
        // A new GetUserInfoHelper is made per reply, and its result returns through
        // userInfoCallback.
        GetUserInfoHelper helper = new GetUserInfoHelper(context, userInfoCallback);
        helper.getUserInfo(refreshTokenBean.getData().getUid(), refreshTokenBean.getData().getAccesstoken());
    }

    /**
     * Network or subscription failures show the throwable's text and stop the loading indicator.
     */
    private void onRefreshTokenError(Throwable throwable) {
        ToastUtils.getshortToast(context, throwable.toString());
        if (activity != null) {
            activity.hideLoading();
        }
    }

    /**
     * Runs on the worker thread started in onLoginResult, so ensureConnected does not block the
     * main thread and proceeds alongside the refresh request.
     */
    private static void connectImForLogin() {
        ImManager.getInstance().ensureConnected();
    }

    /**
     * Stores the reply before checking it, so loginRes holds even a failed reply. On errcode 0 the
     * IM thread and the refresh request start together, with openType, openId and secret passed
     * through from performLogin. A non-zero errcode toasts the local message for the code followed
     * by the server msg.
     */
    private void onLoginResult(int openType, String openId, String secret, LoginRes loginRes) {
        this.loginRes = loginRes;
        if (loginRes.getErrcode() == 0) {
            new Thread(() -> connectImForLogin()).start();
            requestRefreshToken(openType, loginRes.getData().getAccesstoken(), openId, secret);
        } else {
            ToastUtils.getshortToast(context, ErrorToastUtils.errorToast(context, this.loginRes.getErrcode()) + this.loginRes.getMsg());
        }
    }

    private void onLoginError(Throwable throwable) {
        ToastUtils.getshortToast(context, throwable.toString());
        if (activity != null) {
            activity.hideLoading();
        }
    }

    private static void connectImForThirdParty() {
        ImManager.getInstance().ensureConnected();
    }

    /**
     * Same handling as onLoginResult, reached from loginWithThirdParty.
     */
    private void onThirdPartyLoginResult(int openType, String openId, String secret, LoginRes loginRes) {
        this.loginRes = loginRes;
        if (loginRes.getErrcode() == 0) {
            new Thread(() -> connectImForThirdParty()).start();
            requestRefreshToken(openType, loginRes.getData().getAccesstoken(), openId, secret);
        } else {
            ToastUtils.getshortToast(context, ErrorToastUtils.errorToast(context, this.loginRes.getErrcode()) + this.loginRes.getMsg());
        }
    }

    private void onThirdPartyLoginError(Throwable throwable) {
        ToastUtils.getshortToast(context, throwable.toString());
        if (activity != null) {
            activity.hideLoading();
        }
    }

    /**
     * Google replies skip the refresh and profile steps: on errcode 0 the login bean goes to the
     * shared feed cache, the tokens from the reply, the user id and auto-login go to UserConfig,
     * and token, id and the auto-login flag go to preferences before ActivityHome opens. Unlike
     * onUserInfoLoaded, it writes no loginjson or key_userinfo_bean entries.
     */
    private void onGoogleLoginResult(LoginRes loginRes) {
        this.loginRes=loginRes;
        if (loginRes.getErrcode() == 0) {
            ApplicationBase.feedViewModel.getSharedCache().setLoginBean(loginRes.toLoginBean());
            UserConfig.getInstance().setUserToken(loginRes.getData().getAccesstoken());
            UserConfig.getInstance().setAgoraToken(loginRes.getData().getAgoraToken());
            UserConfig.getInstance().setHuanxinToken(loginRes.getData().getHuanxinToken());
            UserConfig.getInstance().setUserId(loginRes.getData().getUserId());
            UserConfig.getInstance().setAutoLogin(true);

            sp.setString("key_user_token", loginRes.getData().getAccesstoken());
            sp.setString("key_user_id", loginRes.getData().getUserId());
            sp.setBoolean("key_auto_login", true);
            sp.apply();

            activity.startActivity(new Intent(activity, ActivityHome.class));
            if (activity != null) {
                activity.finish();
            }
        } else {
            ToastUtils.getshortToast(context, ErrorToastUtils.errorToast(context, this.loginRes.getErrcode()) + this.loginRes.getMsg());
        }

    }

    private void onGoogleLoginError(Throwable throwable) {
        ToastUtils.getshortToast(context, throwable.toString());
        if (activity != null) {
            activity.hideLoading();
        }
    }

    /**
     * Builds the refresh request with the same fixed fields as the login request, but with the
     * token taken from the login reply instead of the caller's.
     */
    private void requestRefreshToken(int openType, String accessToken, String openId, String secret) {
        UserConfig.getInstance().setLoginType(openType);
        RefreshReq refreshReq = new RefreshReq();
        refreshReq.setToken(accessToken);
        refreshReq.setAccesstokensecret(secret);
        // Whole seconds since the epoch: 1234567 ms gives "1234".
        refreshReq.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // Joins Build.BRAND and Build.MODEL with fixed labels and spacing.
        refreshReq.setDev_desc("BRAND:" + android.os.Build.BRAND + "      MODEL:" + android.os.Build.MODEL);
        refreshReq.setDev_uuid(GetPhoneNoticeCode.getPhoneCode(context));
        refreshReq.setFlavors("");
        refreshReq.setAccounttype(openType);
        refreshReq.setVer("1.5.5");
        refreshReq.setPlatform("Android");
        refreshReq.setCode("");
        refreshReq.setKey("horoscope");
        refreshReq.setNonce(RadomNum.getRadomNum(10));
        refreshReq.setOpenid(openId);
        refreshReq.setZone(86);
        refreshReq.setUnionid("");
        refreshReq.setPhone((long) 0);
        // Set last, after every other field, so MakeSign.sign sees the finished request.
        refreshReq.setSign(MakeSign.sign(refreshReq));
        LogUtils.loge("refreshtoken");
        LoginPostReqINF service = RetrofitManager.getInstance().createService(LoginPostReqINF.class);
        // The call runs on the io scheduler and results are observed on the main thread, where the
        // handlers show toasts and start activities.
        service.reFreshToken(refreshReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onRefreshTokenResult(s), throwable -> onRefreshTokenError(throwable));
    }

    /**
     * Entry for a plain login: it records the login type in UserConfig, builds and signs the
     * request the same way as requestRefreshToken, and posts it; openType, openId and secret are
     * captured for onLoginResult.
     */
    public void performLogin(int openType, String accessToken, String openId, String secret) {
        UserConfig.getInstance().setLoginType(openType);
        LoginReq loginReq = new LoginReq();
        loginReq.setAccesstoken(accessToken);
        loginReq.setAccesstokensecret(secret);
        loginReq.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        loginReq.setDev_desc("BRAND:" + android.os.Build.BRAND + "      MODEL:" + android.os.Build.MODEL);
        loginReq.setDev_uuid(GetPhoneNoticeCode.getPhoneCode(context));
        loginReq.setFlavors("");
        loginReq.setAccounttype(openType);
        loginReq.setVer("1.5.5");
        loginReq.setPlatform("Android");
        loginReq.setCode("");
        loginReq.setKey("horoscope");
        // A 10-length value from RadomNum, made fresh for each request.
        loginReq.setNonce(RadomNum.getRadomNum(10));
        loginReq.setOpenid(openId);
        loginReq.setZone(86);
        loginReq.setUnionid("");
        loginReq.setPhone((long) 0);
        loginReq.setSign(MakeSign.sign(loginReq));
        LogUtils.loge("login log");
        LoginPostReqINF service = RetrofitManager.getInstance().createService(LoginPostReqINF.class);
        service.postLoginReq(loginReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onLoginResult(openType, openId, secret, s), throwable -> onLoginError(throwable));
    }

    /**
     * Same request as performLogin plus gender, head, email and nick, routed to the third-party
     * handlers.
     */
    public void loginWithThirdParty(int openType, String accessToken, String openId, String secret, String gender, String headPic, String email, String name) {
        UserConfig.getInstance().setLoginType(openType);
        LoginReq loginReq = new LoginReq();
        loginReq.setAccesstoken(accessToken);
        loginReq.setAccesstokensecret(secret);
        loginReq.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        loginReq.setDev_desc("BRAND:" + android.os.Build.BRAND + "      MODEL:" + android.os.Build.MODEL);
        loginReq.setDev_uuid(GetPhoneNoticeCode.getPhoneCode(context));
        loginReq.setFlavors("");
        loginReq.setAccounttype(openType);
        loginReq.setVer("1.5.5");
        loginReq.setPlatform("Android");
        loginReq.setCode("");
        loginReq.setKey("horoscope");
        loginReq.setNonce(RadomNum.getRadomNum(10));
        loginReq.setOpenid(openId);
        loginReq.setZone(86);
        loginReq.setUnionid("");
        loginReq.setPhone((long) 0);
        // The sign is taken here, before the four profile fields below are set.
        loginReq.setSign(MakeSign.sign(loginReq));
        loginReq.setGender(gender);
        loginReq.setHead(headPic);
        loginReq.setEmail(email);
        loginReq.setNick(name);
        LogUtils.loge("login log");
        LoginPostReqINF service = RetrofitManager.getInstance().createService(LoginPostReqINF.class);
        service.postLoginReq(loginReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onThirdPartyLoginResult(openType, openId, secret, s), throwable -> onThirdPartyLoginError(throwable));
    }

    /**
     * Sends only the access token to loginGoogleReq; openId, secret, gender, headPic, email and
     * name are not used on this path.
     */
    public void loginWithGoogle(int openType, String accessToken
            , String openId, String secret, String gender, String headPic, String email, String name) {

        UserConfig.getInstance().setLoginType(openType);

        LoginPostReqINF service = RetrofitManager.getInstance().createService(LoginPostReqINF.class);
        service.loginGoogleReq(accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onGoogleLoginResult(s), throwable -> onGoogleLoginError(throwable));

    }
}
