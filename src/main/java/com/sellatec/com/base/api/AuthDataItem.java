/*
 * Holds one account's sign-in result as public string fields, with no conversion or checks. The
 * nested Item class names the string keys that such data is stored under.
 */
package com.sellatec.com.base.api;

public class AuthDataItem {
    public String mAccessToken;
    public String mServerAuthCode;
    public String mUid;
    public String mName;
    public String mScreenName;
    public String mGender;
    public String mAvatar;
    /**
     * Expiry and update times are kept as plain strings, not as numeric or date types.
     */
    public String mExpiredTime;
    public String mUpdateTime;
    public String mUnionid;

    public static class Item {
        public static final String AUTH_ACCESSTOKEN = "accesstoken";
        public static final String AUTH_ACCOUNTID = "accountid";
        public static final String AUTH_SERVER_AUTH_CODE = "serverauthcode";
        public static final String AUTH_UID = "uid";
        public static final String AUTH_SECRET = "secret";
        public static final String AUTH_UNIONID = "unionid";
        /**
         * AUTH_OPENID has the same string value as AUTH_ACCOUNTID, so both names refer to the same
         * entry.
         */
        public static final String AUTH_OPENID = "accountid";
        public static final String AUTH_NICKNAME = "nickname";
        public static final String AUTH_AVATAR = "avatar";
        public static final String AUTH_GENDER = "gender";
        public static final String AUTH_EMAIL = "email";
        public static final String AUTH_PHONENUMBER = "phoneNumber";
        public static final String AUTH_DESCRIPTION = "description";
        public static final String AUTH_LOCATION = "location";
        public static final String AUTH_NAME = "name";
        public static final String AUTH_EXPIREDTIME = "expiredtime";
        public static final String AUTH_UPDATETIME = "updatetime";
    }
}
