package com.sellatec.com.base.api;

import android.app.Activity;

/**
 * Platform-independent entry to third-party authorization. Every method takes an AuthType value to
 * choose the platform.
 */
public interface IAuthService {

    /**
     * 授权功能.
     *
     * @param authType     AuthType.AUTH_TYPE_SINAWEIBO/AuthType.AUTH_TYPE_WEIXIN_FRIENDS/AuthType.AUTH_TYPE_QQ/
     *                     AuthType.AUTH_TYPE_GOOGLE/AuthType.AUTH_TYPE_FACEBOOK/AuthType.AUTH_TYPE_TWITTER
     * @param activity     发起授权的Activity
     * @param authListener 授权回调
     */
    void auth(int authType, Activity activity, AuthListener authListener);

    /**
     * Whether the given platform currently holds an authorization.
     */
    boolean isAuth(int authType);

    /**
     * 注销功能。
     *
     * @param authType AuthType.AUTH_TYPE_SINAWEIBO/AuthType.AUTH_TYPE_WEIXIN_FRIENDS/AuthType.AUTH_TYPE_QQ/
     *                 AuthType.AUTH_TYPE_GOOGLE/AuthType.AUTH_TYPE_FACEBOOK/AuthType.AUTH_TYPE_TWITTER
     * @param activity 当前Activity
     */
    void unAuth(int authType, Activity activity, AuthListener authListener);

    /**
     * 移除授权监听器.
     */
    void unregisterAuthListener();

    /**
     * 获取授权的信息结构体.
     * @param authType 授权平台
     * @return 授权信息，未初始化时为null
     */
    AuthDataItem getAuthDataItem(int authType);
}
