package com.sellatec.com.base;

/**
 * 第三方授权平台.
 */
public class AuthType {

    /**
     * 新浪微博授权.
     */
    public static final int AUTH_TYPE_SINAWEIBO = 1;

    /**
     * 微信授权.
     */
    public static final int AUTH_TYPE_WEIXIN_FRIENDS = 2;

    /**
     * qq授权.
     */
    public static final int AUTH_TYPE_QQ = 3;

    /**
     * google授权.
     */
    public static final int AUTH_TYPE_GOOGLE = 4;

    /**
     * facebook授权.
     */
    public static final int AUTH_TYPE_FACEBOOK = 5;

    /**
     * twitter授权.
     */
    public static final int AUTH_TYPE_TWITTER = 6;

    /**
     * 手机号授权.
     */
    public static final int AUTH_TYPE_PHONENUM = 7;

    /**
     * 设备ID授权.
     */
    public static final int AUTH_TYPE_DEVICEID = 0;
}
